/*
 * Builds the greenDAO entry point for two tables: practice records and wrong-book entries. The
 * open helpers create both tables on a first open. The development helper drops both tables and
 * recreates them when the schema version rises. A DaoMaster built on an open database registers
 * both DAO classes, and every newSession call builds a DaoSession from that one configuration map.
 */
package com.obdeno.suanshu.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the superclass; raising it makes an existing database
     * file go through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 1;
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Neither CREATE statement declares a foreign key, so the order of these two calls does
        // not matter.
        PracticeRecordBeanDao.createTable(db, ifNotExists);
        WrongBookBeanDao.createTable(db, ifNotExists);
    }
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PracticeRecordBeanDao.dropTable(db, ifExists);
        WrongBookBeanDao.dropTable(db, ifExists);
    }
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // With false the CREATE statements carry no IF NOT EXISTS, so a table that already
            // exists makes this call throw.
            createAllTables(db, false);
        }
    }
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the drop succeed even if a table was never created; every row in
            // both tables is lost, and onCreate then rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs onCreate or onUpgrade if needed, before the master
        // and session are built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession reads by DAO class; a DAO left out
        // here gives a null map entry there, and the clone call on it fails.
        registerDaoClass(PracticeRecordBeanDao.class);
        registerDaoClass(WrongBookBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key for the life of the session, so loading the same
        // row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
