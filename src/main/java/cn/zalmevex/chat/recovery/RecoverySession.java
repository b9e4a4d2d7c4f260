/*
 * Provides a greenDAO session that owns the DAOs for scan free-number records and scan path
 * entities. The constructor clones each class's DaoConfig from the shared map, starts an identity
 * scope of the requested type on the clone, builds the DAO, and registers it under its entity
 * class. clear empties both identity caches and does not touch the database.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.db.ScanFreeNumBeanDao;
import cn.misatix.data.recover.core.db.ScanPathBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class RecoverySession extends AbstractDaoSession {

    public final DaoConfig scanFreeNumConfig;
    public final DaoConfig scanPathConfig;

    public final ScanFreeNumBeanDao scanFreeNumDao;
    public final ScanPathBeanDao scanPathDao;

    public RecoverySession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold configs for both DAO classes. Cloning keeps this session's identity
        // scope separate from others built from the same map.
        scanFreeNumConfig = daoConfigMap.get(ScanFreeNumBeanDao.class).clone();
        scanFreeNumConfig.initIdentityScope(type);

        scanPathConfig = daoConfigMap.get(ScanPathBeanDao.class).clone();
        scanPathConfig.initIdentityScope(type);

        scanFreeNumDao = new ScanFreeNumBeanDao(scanFreeNumConfig, this);
        scanPathDao = new ScanPathBeanDao(scanPathConfig, this);

        // Registration by entity class lets the inherited generic session methods find the right
        // DAO for a ScanFreeNumRecord or ScanPathEntity.
        registerDao(ScanFreeNumRecord.class, scanFreeNumDao);
        registerDao(ScanPathEntity.class, scanPathDao);
    }
    
    public void clear() {
        // Only cached entity instances are dropped, so later loads read fresh objects from the
        // database.
        scanFreeNumConfig.clearIdentityScope();
        scanPathConfig.clearIdentityScope();
    }

    public ScanFreeNumBeanDao getScanFreeNumDao() {
        return scanFreeNumDao;
    }

    public ScanPathBeanDao getScanPathDao() {
        return scanPathDao;
    }

}
