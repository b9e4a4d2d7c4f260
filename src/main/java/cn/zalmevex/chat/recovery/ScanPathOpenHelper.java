package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the scan path database and creates its tables on first use.
 */
public class ScanPathOpenHelper extends DatabaseOpenHelper {

    public ScanPathOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, ScanPathMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        ScanPathMaster.createAllTables(db, false);
    }
}
