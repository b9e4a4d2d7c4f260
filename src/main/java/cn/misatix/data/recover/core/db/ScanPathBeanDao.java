package cn.misatix.data.recover.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalmevex.chat.recovery.ScanPathEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;

/**
 * greenDAO DAO of the table SCAN_PATH_BEAN (scan and clear paths by media type and child type).
 */
public class ScanPathBeanDao extends AbstractDao<ScanPathEntity, Long> {

    public static final String TABLENAME = "SCAN_PATH_BEAN";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property path = new Property(1, String.class, "path", false, "PATH");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property childType = new Property(3, String.class, "childType", false, "CHILD_TYPE");
    }

    public ScanPathBeanDao(DaoConfig config) {
        super(config);
    }

    public ScanPathBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_PATH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PATH\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"CHILD_TYPE\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ScanPathEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String childType = entity.getChildType();
        if (childType != null) {
            stmt.bindString(4, childType);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ScanPathEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String childType = entity.getChildType();
        if (childType != null) {
            stmt.bindString(4, childType);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ScanPathEntity readEntity(Cursor cursor, int offset) {
        return new ScanPathEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, ScanPathEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChildType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(ScanPathEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ScanPathEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(ScanPathEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
