package com.obdeno.suanshu.gen;

import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.bean.WrongBookBean;

import f.a.b.c_2;
import f.a.b.j.d_2;
import f.a.b.k.a_2;

import java.util.Map;

public class DaoSession extends c_2 {

    public final a_2 practiceRecordBeanDaoConfig;
    public final a_2 wrongBookBeanDaoConfig;

    public final PracticeRecordBeanDao practiceRecordBeanDao;
    public final WrongBookBeanDao wrongBookBeanDao;

    public DaoSession(f.a.b.i.a_2 db, d_2 type,
                 Map<Class<? extends f.a.b.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // Each session clones the shared config before applying its own type, so sessions of
        // different types never alter the master's map. An unregistered DAO class makes get return
        // null and clone throw.
        practiceRecordBeanDaoConfig = daoConfigMap.get(PracticeRecordBeanDao.class).clone();
        practiceRecordBeanDaoConfig.a(type);

        wrongBookBeanDaoConfig = daoConfigMap.get(WrongBookBeanDao.class).clone();
        wrongBookBeanDaoConfig.a(type);

        practiceRecordBeanDao = new PracticeRecordBeanDao(practiceRecordBeanDaoConfig, this);
        wrongBookBeanDao = new WrongBookBeanDao(wrongBookBeanDaoConfig, this);

        registerDao(PracticeRecordBean.class, practiceRecordBeanDao);
        registerDao(WrongBookBean.class, wrongBookBeanDao);
    }
    
    /**
     * This acts only on this session's cloned configs, not on the master's map.
     */
    public void clear() {
        practiceRecordBeanDaoConfig.b();
        wrongBookBeanDaoConfig.b();
    }

    public PracticeRecordBeanDao getPracticeRecordBeanDao() {
        return practiceRecordBeanDao;
    }

    public WrongBookBeanDao getWrongBookBeanDao() {
        return wrongBookBeanDao;
    }

}
