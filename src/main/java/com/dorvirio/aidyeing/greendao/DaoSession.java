/*
 * Gives one unit of work its own set of DAOs. For each entity it clones the shared config from
 * DaoMaster, attaches an identity scope of the requested type, builds the DAO on that copy, and
 * registers the DAO by entity class. That registration lets the base session's generic insert,
 * update and load calls reach it.
 */
package com.dorvirio.aidyeing.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.dao.DeviceAdjustModel;
import com.dorvirio.aidyeing.model.dao.UserModel;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorsBeanDaoConfig;
    private final DaoConfig userModelDaoConfig;
    private final DaoConfig deviceAdjustModelDaoConfig;

    private final ColorsBeanDao colorsBeanDao;
    private final UserModelDao userModelDao;
    private final DeviceAdjustModelDao deviceAdjustModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions that share the
        // master's map; initIdentityScope must run before the DAO is built on the config.
        colorsBeanDaoConfig = daoConfigMap.get(ColorsBeanDao.class).clone();
        colorsBeanDaoConfig.initIdentityScope(type);

        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        deviceAdjustModelDaoConfig = daoConfigMap.get(DeviceAdjustModelDao.class).clone();
        deviceAdjustModelDaoConfig.initIdentityScope(type);

        colorsBeanDao = new ColorsBeanDao(colorsBeanDaoConfig, this);
        userModelDao = new UserModelDao(userModelDaoConfig, this);
        deviceAdjustModelDao = new DeviceAdjustModelDao(deviceAdjustModelDaoConfig, this);

        // Maps entity class to DAO, so AbstractDaoSession methods such as insert(entity) pick the
        // DAO from the object's class.
        registerDao(ColorsBean.class, colorsBeanDao);
        registerDao(UserModel.class, userModelDao);
        registerDao(DeviceAdjustModel.class, deviceAdjustModelDao);
    }

    public ColorsBeanDao getColorsBeanDao() {
        return colorsBeanDao;
    }

    public UserModelDao getUserModelDao() {
        return userModelDao;
    }

    public DeviceAdjustModelDao getDeviceAdjustModelDao() {
        return deviceAdjustModelDao;
    }

}
