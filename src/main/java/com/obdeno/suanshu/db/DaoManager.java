/*
 * Process-wide holder of the greenDAO session; callers init it with any Context and then fetch the
 * session, which is null before init.
 */
package com.obdeno.suanshu.db;

import android.content.Context;

import com.obdeno.suanshu.gen.DaoMaster;
import com.obdeno.suanshu.gen.DaoSession;

/**
 * Holds the one DaoSession of the app's database. init may be called again: the database is
 * opened once for an application, and the one of an earlier application is closed.
 */
public class DaoManager {

    private static final String DB_NAME = "suanshu.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private Context context;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Keeps only the application context, so the session holds no Activity, and comparing it
        // detects a new Application.
        Context appContext = context.getApplicationContext();
        if (daoSession == null || this.context != appContext) {
            if (daoSession != null) {
                daoSession.getDatabase().close();
            }
            this.context = appContext;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // changes, losing saved records.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
