/*
 * Holds one DAO per table for a single session, built from the configuration map that a DaoMaster
 * registered. Each configuration is cloned before its identity scope is set, so sessions from the
 * same master keep separate entity caches. clear empties both caches without touching the
 * database.
 */
package com.obdeno.suanshu.gen;

import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.bean.WrongBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig practiceRecordBeanDaoConfig;
    public final DaoConfig wrongBookBeanDaoConfig;

    public final PracticeRecordBeanDao practiceRecordBeanDao;
    public final WrongBookBeanDao wrongBookBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                 Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared configuration. If the
        // DAO class was never registered, get returns null and this line throws.
        practiceRecordBeanDaoConfig = daoConfigMap.get(PracticeRecordBeanDao.class).clone();
        practiceRecordBeanDaoConfig.initIdentityScope(type);

        wrongBookBeanDaoConfig = daoConfigMap.get(WrongBookBeanDao.class).clone();
        wrongBookBeanDaoConfig.initIdentityScope(type);

        // Each configuration's identity scope is set before the DAO is built, because the DAO
        // takes its identity scope from the configuration it is given.
        practiceRecordBeanDao = new PracticeRecordBeanDao(practiceRecordBeanDaoConfig, this);
        wrongBookBeanDao = new WrongBookBeanDao(wrongBookBeanDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) can
        // find the DAO from the object's class.
        registerDao(PracticeRecordBean.class, practiceRecordBeanDao);
        registerDao(WrongBookBean.class, wrongBookBeanDao);
    }
    
    /**
     * Drops only the cached objects; later loads build fresh entities from the rows.
     */
    public void clear() {
        practiceRecordBeanDaoConfig.clearIdentityScope();
        wrongBookBeanDaoConfig.clearIdentityScope();
    }

    public PracticeRecordBeanDao getPracticeRecordBeanDao() {
        return practiceRecordBeanDao;
    }

    public WrongBookBeanDao getWrongBookBeanDao() {
        return wrongBookBeanDao;
    }

}
