package cn.zalmevex.chat.recovery;

import android.database.sqlite.SQLiteDatabase;

import cn.misatix.data.recover.core.db.ScanFreeNumBeanDao;
import cn.misatix.data.recover.core.db.ScanPathBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the scan path database: schema version, table creation and sessions.
 */
public class ScanPathMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ScanFreeNumBeanDao.createTable(db, ifNotExists);
        ScanPathBeanDao.createTable(db, ifNotExists);
    }

    public ScanPathMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public ScanPathMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ScanFreeNumBeanDao.class);
        registerDaoClass(ScanPathBeanDao.class);
    }

    @Override
    public RecoverySession newSession() {
        return new RecoverySession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public RecoverySession newSession(IdentityScopeType type) {
        return new RecoverySession(db, type, daoConfigMap);
    }
}
