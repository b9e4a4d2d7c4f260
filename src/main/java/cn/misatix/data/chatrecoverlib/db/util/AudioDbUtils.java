package cn.misatix.data.chatrecoverlib.db.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice files found so far, kept in the app's own database with the names the user gave their
 * senders and the mp3 each was converted to. A WeChat voice file is named msg_ + 12 digits of time
 * + the sender's key; the key's first 7 characters group the files by sender. An AMR-NB file holds
 * 1600 bytes a second after its 6-byte header.
 */
public class AudioDbUtils {
    private static SQLiteDatabase db;

    private static synchronized SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            db = new SQLiteOpenHelper(Utils.getApp(), "wx_audio.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    database.execSQL("CREATE TABLE audio (path TEXT PRIMARY KEY, name TEXT, show_name TEXT, mp3_path TEXT, modified_time INTEGER, duration INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return db;
    }

    public static List<AudioV2Bean> getAudioListFromDb() {
        return query(null, null);
    }

    public static List<AudioV2Bean> getAudioListFromDb(String name) {
        return query("name = ?", new String[]{name});
    }

    public static void insertAudio(String path) {
        insert(newBean(path, new File(path).getName(), new File(path).lastModified(), new File(path).length()));
    }

    public static void insertAudio(DocumentFile file) {
        insert(getAudioBean(file));
    }

    public static AudioV2Bean getAudioBean(File file) {
        return stored(newBean(file.getPath(), file.getName(), file.lastModified(), file.length()));
    }

    /**
     * A document is kept under its file path (its document id names it inside external storage).
     */
    public static AudioV2Bean getAudioBean(DocumentFile file) {
        String path = FileUriUtils.root + DocumentsContract.getDocumentId(file.getUri()).replace("primary:", "");
        return stored(newBean(path, file.getName(), file.lastModified(), file.length()));
    }

    public static void updateMp3Path(AudioV2Bean bean, String mp3Path) {
        bean.mp3Path = mp3Path;
        ContentValues values = new ContentValues();
        values.put("mp3_path", mp3Path);
        db().update("audio", values, "path = ?", new String[]{bean.getPath()});
    }

    public static void changeShowName(String name, String showName) {
        ContentValues values = new ContentValues();
        values.put("show_name", showName);
        db().update("audio", values, "name = ?", new String[]{name});
    }

    private static AudioV2Bean newBean(String path, String fileName, long modifiedTime, long length) {
        AudioV2Bean bean = new AudioV2Bean();
        bean.path = path;
        bean.name = fileName.length() >= 23 ? fileName.substring(16, 23) : fileName;
        bean.modifiedTime = modifiedTime;
        bean.duration = Math.max(0, (length - 6) / 1600);
        return bean;
    }

    private static AudioV2Bean stored(AudioV2Bean bean) {
        List<AudioV2Bean> list = query("path = ?", new String[]{bean.path});
        return list.isEmpty() ? bean : list.get(0);
    }

    private static void insert(AudioV2Bean bean) {
        ContentValues values = new ContentValues();
        values.put("path", bean.path);
        values.put("name", bean.name);
        values.put("modified_time", bean.modifiedTime);
        values.put("duration", bean.duration);
        db().insertWithOnConflict("audio", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private static List<AudioV2Bean> query(String selection, String[] args) {
        List<AudioV2Bean> list = new ArrayList<>();
        try (Cursor c = db().query("audio", new String[]{"path", "name", "show_name", "mp3_path", "modified_time", "duration"}, selection, args, null, null, null)) {
            while (c.moveToNext()) {
                AudioV2Bean bean = new AudioV2Bean();
                bean.path = c.getString(0);
                bean.name = c.getString(1);
                bean.showName = c.getString(2);
                bean.mp3Path = c.getString(3);
                bean.modifiedTime = c.getLong(4);
                bean.duration = c.getLong(5);
                list.add(bean);
            }
        }
        return list;
    }
}
