package cn.misatix.data.recover.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalmevex.chat.recovery.ScanFreeNumRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;

/**
 * greenDAO DAO of the table SCAN_FREE_NUM_BEAN (free-use limit by media type and child type).
 */
public class ScanFreeNumBeanDao extends AbstractDao<ScanFreeNumRecord, Long> {

    public static final String TABLENAME = "SCAN_FREE_NUM_BEAN";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property maxNum = new Property(1, int.class, "maxNum", false, "MAX_NUM");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property childType = new Property(3, String.class, "childType", false, "CHILD_TYPE");
    }

    public ScanFreeNumBeanDao(DaoConfig config) {
        super(config);
    }

    public ScanFreeNumBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_FREE_NUM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAX_NUM\" INTEGER NOT NULL ," +
                "\"TYPE\" TEXT," +
                "\"CHILD_TYPE\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ScanFreeNumRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMaxNum());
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
    protected void bindValues(SQLiteStatement stmt, ScanFreeNumRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMaxNum());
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
    protected ScanFreeNumRecord readEntity(Cursor cursor, int offset) {
        return new ScanFreeNumRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, ScanFreeNumRecord entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setMaxNum(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChildType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(ScanFreeNumRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ScanFreeNumRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(ScanFreeNumRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
