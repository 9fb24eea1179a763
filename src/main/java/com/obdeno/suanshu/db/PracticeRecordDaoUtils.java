/*
 * Wraps greenDAO calls for PracticeRecordBean rows: each method gets the session from the shared
 * DaoManager and runs one insert, query, update or delete. The constructor must run first, since
 * it initialises that manager with a Context. Write methods report success as a boolean and catch
 * exceptions, except the single insert, which lets them reach the caller; query methods return
 * greenDAO's results directly.
 */
package com.obdeno.suanshu.db;

import android.content.Context;
import android.util.Log;

import com.obdeno.suanshu.bean.PracticeRecordBean;
import com.obdeno.suanshu.gen.PracticeRecordBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PracticeRecordDaoUtils {

    public static final String TAG = "PracticeRecordDaoUtils";



    /**
     * Refers to the DaoManager singleton, so every instance of this class and of WrongBookDaoUtils
     * works through the same manager.
     */
    public DaoManager mManager;

    /**
     * Calls init with the given context on every construction, before any method here touches the
     * session.
     */
    public PracticeRecordDaoUtils(Context context){
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /***
     * 完成PracticeRecord记录的插入
     * @param PracticeRecord
     * @return
     */
    public boolean insertPracticeRecordBean(PracticeRecordBean PracticeRecord) {
        boolean flag = false;
        // insert returns the new row id, and -1 maps to false; an exception from a failed insert
        // is not caught here and reaches the caller.
        long result = mManager.getDaoSession().getPracticeRecordBeanDao().insert(PracticeRecord);
        if(result==-1){
            flag = false;
        }else{
            flag = true;
        }

        Log.i(TAG,"insert PracticeRecordBean :" + flag + "-->" + PracticeRecord.toString());
        return flag;
    }

    /**
     * 批量插入数据
     * @param beans
     * @return
     */
    public boolean insertMultPracticeRecordBean(final List<PracticeRecordBean> beans){
        boolean flag = true;
        try {
            // runInTx commits only if every insert succeeds; an exception inside rolls the whole
            // batch back and is caught below, giving false. An empty list commits nothing and
            // returns true, and a null list throws inside the loop and returns false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (PracticeRecordBean bean:beans){
                        // insertOrReplace overwrites a row with the same key instead of failing on
                        // it.
                        mManager.getDaoSession().insertOrReplace(bean);
                    }
                }
            });

        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }

        return flag ;
    }
    /***
     * 查询所有PracticeRecord记录
     * @return
     */
    public List<PracticeRecordBean> queryAllPracticeRecordBean(){
        // Loads every row of the table; an empty table yields an empty list.
        return mManager.getDaoSession().loadAll(PracticeRecordBean.class);
    }
    /***
     * 查询一条PracticeRecord记录
     * @param id
     * @return
     */
    public PracticeRecordBean queryPracticeRecordBeanById(long id){
        // Returns null when no row has this key.
        return mManager.getDaoSession().load(PracticeRecordBean.class, id);
    }
    /***
     * 使用native sql进行查询操作
     */
    public List<PracticeRecordBean> queryPracticeRecordBeanByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to its own select-all statement for the table, so sql must start
        // with a clause such as WHERE; conditions fill its ? placeholders in order.
        return mManager.getDaoSession().queryRaw(PracticeRecordBean.class, sql, conditions);
    }
    /***
     * 使用queryBuilder进行查询
     * @param id
     * @return
     */
    public List<PracticeRecordBean> queryPracticeRecordBeanByQueryBuilder(long id){
        QueryBuilder<PracticeRecordBean> queryBuilder = mManager.getDaoSession().queryBuilder(PracticeRecordBean.class);
        // Returns the rows whose _id equals id, as an empty list when none match.
        return queryBuilder.where(PracticeRecordBeanDao.Properties._id.eq(id)).list();
    }

    /***
     * 更新PracticeRecord记录
     * @param PracticeRecord
     * @return
     */
    public boolean updatePracticeRecordBean(PracticeRecordBean PracticeRecord){
        boolean flag = false;
        try {
            // Updates the row whose key matches the entity; any exception is caught and turns into
            // false.
            mManager.getDaoSession().update(PracticeRecord);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /***
     * 删除单个PracticeRecord记录
     * @param PracticeRecord
     * @return
     */
    public boolean deletePracticeRecordBean(PracticeRecordBean PracticeRecord) {
        boolean flag = false;
        try {
            //删除表中唯一ID一致的信息
            mManager.getDaoSession().delete(PracticeRecord);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /***
     * 删除所有PracticeRecord记录
     * @return
     */
    public boolean deleteAll(){
        // Removes every PracticeRecordBean row while the table itself stays; an exception is
        // caught and yields false.
        boolean flag = false;
        try {
            //删除一个表中所有类型数据
            mManager.getDaoSession().deleteAll(PracticeRecordBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
