/*
 * Wraps greenDAO calls for WrongBookBean rows in the same way the practice-record helper does,
 * getting the session from the shared DaoManager for each call. Construction initialises that
 * manager and must happen before any query or write. Beyond the generic operations, one query
 * filters rows by their PracticeId column. Write methods return a success flag and catch
 * exceptions, except the single insert.
 */
package com.obdeno.suanshu.db;

import android.content.Context;
import android.util.Log;

import com.obdeno.suanshu.bean.WrongBookBean;
import com.obdeno.suanshu.gen.WrongBookBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class WrongBookDaoUtils {

    public static final String TAG = "WrongBookDaoUtils";



    /**
     * Refers to the DaoManager singleton shared with PracticeRecordDaoUtils, so both helpers go
     * through one manager.
     */
    public DaoManager mManager;

    /**
     * Runs init with the given context on every construction, so each helper instance is usable
     * right after it is created.
     */
    public WrongBookDaoUtils(Context context){
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /***
     * 完成WrongBook记录的插入
     * @param WrongBook
     * @return
     */
    public boolean insertWrongBookBean(WrongBookBean WrongBook) {
        boolean flag = false;
        // The returned row id decides the flag: -1 gives false, any other id gives true; thrown
        // exceptions are left to the caller.
        long result = mManager.getDaoSession().getWrongBookBeanDao().insert(WrongBook);
        if(result==-1){
            flag = false;
        }else{
            flag = true;
        }

        Log.i(TAG,"insert WrongBookBean :" + flag + "-->" + WrongBook.toString());
        return flag;
    }

    /**
     * 批量插入数据
     * @param beans
     * @return
     */
    public boolean insertMultWrongBookBean(final List<WrongBookBean> beans){
        boolean flag = true;
        try {
            // All inserts share one transaction: if any insertOrReplace throws, none of the batch
            // is kept and the method returns false. Passing an empty list returns true with
            // nothing written.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (WrongBookBean bean:beans){
                        // A bean whose key already exists replaces that row rather than causing a
                        // failure.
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
     * 查询所有WrongBook记录
     * @return
     */
    public List<WrongBookBean> queryAllWrongBookBean(){
        // Returns all rows, or an empty list when the table is empty.
        return mManager.getDaoSession().loadAll(WrongBookBean.class);
    }
    /***
     * 按PracticeId查询错题
     * @param time
     * @return
     */
    public List<WrongBookBean> queryWrongBookBeanByDate(long time){
        // Filters on the PracticeId column with the value passed in time, compared as it is with
        // no date conversion; no match gives an empty list.
        QueryBuilder<WrongBookBean> queryBuilder = mManager.getDaoSession().queryBuilder(WrongBookBean.class);

        return queryBuilder.where(WrongBookBeanDao.Properties.PracticeId.eq(time)).list();
    }
    /***
     * 查询一条WrongBook记录
     * @param id
     * @return
     */
    public WrongBookBean queryWrongBookBeanById(long id){
        // Loads by primary key and returns null if nothing matches.
        return mManager.getDaoSession().load(WrongBookBean.class, id);
    }
    /***
     * 使用native sql进行查询操作
     */
    public List<WrongBookBean> queryWrongBookBeanByNativeSql(String sql, String[] conditions) {
        // sql is appended after greenDAO's select-all statement for this table, so it should begin
        // with a WHERE or similar clause; each ? takes the next entry of conditions.
        return mManager.getDaoSession().queryRaw(WrongBookBean.class, sql, conditions);
    }
    /***
     * 使用queryBuilder进行查询
     * @param id
     * @return
     */
    public List<WrongBookBean> queryWrongBookBeanByQueryBuilder(long id){
        QueryBuilder<WrongBookBean> queryBuilder = mManager.getDaoSession().queryBuilder(WrongBookBean.class);
        // Matches rows on _id equal to the given id; the result is a list, empty when nothing
        // matches.
        return queryBuilder.where(WrongBookBeanDao.Properties._id.eq(id)).list();
    }

    /***
     * 更新WrongBook记录
     * @param WrongBook
     * @return
     */
    public boolean updateWrongBookBean(WrongBookBean WrongBook){
        boolean flag = false;
        try {
            // Writes the entity over the row with the same key; exceptions are printed and
            // reported as false.
            mManager.getDaoSession().update(WrongBook);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /***
     * 删除单个WrongBook记录
     * @param WrongBook
     * @return
     */
    public boolean deleteWrongBookBean(WrongBookBean WrongBook) {
        // The flag turns true only if delete returns without throwing; the row is found by the
        // entity's key.
        boolean flag = false;
        try {
            //删除表中唯一ID一致的信息
            mManager.getDaoSession().delete(WrongBook);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /***
     * 删除所有WrongBook记录
     * @return
     */
    public boolean deleteAll(){
        // Clears every WrongBookBean row but keeps the table; returns false if the delete throws.
        boolean flag = false;
        try {
            //删除一个表中所有类型数据
            mManager.getDaoSession().deleteAll(WrongBookBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
