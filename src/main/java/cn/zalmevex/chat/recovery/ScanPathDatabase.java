/*
 * Lazily created process-wide holder that opens the scan-path SQLite database through
 * ScanPathOpenHelper, builds a ScanPathMaster on it and keeps one current RecoverySession;
 * getInstance is the entry point, and createSession swaps the held session.
 */
package cn.zalmevex.chat.recovery;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanPathDatabase {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ScanPathDatabase instance = null;

    public ScanPathMaster master;
    public RecoverySession session;
    public SQLiteDatabase database;

    public ScanPathDatabase() {
        if (instance != null) {
            return;
        }

        SQLiteOpenHelper helper = new ScanPathOpenHelper(
                AppHolder.getApp(),
                "zld_recover_scan_path.db",
                null);

        master = new ScanPathMaster(helper.getWritableDatabase());
        // SQLiteOpenHelper caches its open database, so this second call returns the connection
        // already given to master.
        database = helper.getWritableDatabase();
        session = master.newSession();
    }

    public static ScanPathDatabase getInstance() {
        if (instance == null) {
            synchronized (ScanPathDatabase.class) {
                if (instance == null) {
                    instance = new ScanPathDatabase();
                }
            }
        }

        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public RecoverySession createSession() {
        session = master.newSession();

        return session;
    }

    public ScanPathMaster getMaster() {
        return master;
    }

    public RecoverySession getSession() {
        return session;
    }
}
