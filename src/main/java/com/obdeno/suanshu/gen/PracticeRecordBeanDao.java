/*
 * Maps PracticeRecordBean objects to rows of the PRACTICE_RECORD_BEAN table for greenDAO.
 * Properties fixes each field's ordinal. createTable, both bindValues methods and both readEntity
 * methods all rely on that same order: the bind index is the ordinal plus one, and the cursor
 * column is the offset plus the ordinal. The _id column is the key; SQLite assigns it on insert
 * and updateKeyAfterInsert copies it back into the entity.
 */
package com.obdeno.suanshu.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.suanshu.bean.PracticeRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PRACTICE_RECORD_BEAN".
 */
public class PracticeRecordBeanDao extends AbstractDao<PracticeRecordBean, Long> {

    public static final String TABLENAME = "PRACTICE_RECORD_BEAN";

    /**
     * Properties of entity PracticeRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal must match the column's position in createTable and the indexes used when
         * binding and reading.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property UseTime = new Property(2, Long.class, "useTime", false, "USE_TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Primitive-typed properties map to NOT NULL columns and are bound for every entity. Long
         * and String properties may be stored as NULL.
         */
        public final static Property Score = new Property(4, int.class, "score", false, "SCORE");
        public final static Property SuccessSubjectNum = new Property(5, int.class, "successSubjectNum", false, "SUCCESS_SUBJECT_NUM");
        public final static Property FailSubjectNum = new Property(6, int.class, "failSubjectNum", false, "FAIL_SUBJECT_NUM");
        public final static Property IsCheck = new Property(7, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property IsShow = new Property(8, boolean.class, "isShow", false, "IS_SHOW");
    }


    public PracticeRecordBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PracticeRecordBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, and its columns are not
        // checked against this definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When _id is inserted as NULL, AUTOINCREMENT makes SQLite assign a value above any id
        // used before, so the ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PRACTICE_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DATE\" TEXT," + // 1: date
                "\"USE_TIME\" INTEGER," + // 2: useTime
                "\"TITLE\" TEXT," + // 3: title
                "\"SCORE\" INTEGER NOT NULL ," + // 4: score
                "\"SUCCESS_SUBJECT_NUM\" INTEGER NOT NULL ," + // 5: successSubjectNum
                "\"FAIL_SUBJECT_NUM\" INTEGER NOT NULL ," + // 6: failSubjectNum
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 7: isCheck
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 8: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS the statement throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRACTICE_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PracticeRecordBean entity) {
        // Resets every parameter to NULL, so a value bound for a previous entity cannot remain
        // when a nullable field is skipped below.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id leaves parameter 1 NULL, which lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        Long useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(3, useTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // Statement parameters count from 1, so each bind index is the property ordinal plus one:
        // score has ordinal 4 and binds at 5.
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getSuccessSubjectNum());
        stmt.bindLong(7, entity.getFailSubjectNum());
        // Booleans are stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PracticeRecordBean entity) {
        // Same binding as the DatabaseStatement overload, for callers that hold a raw Android
        // statement; any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        Long useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(3, useTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getScore());
        stmt.bindLong(6, entity.getSuccessSubjectNum());
        stmt.bindLong(7, entity.getFailSubjectNum());
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
    }


    @Override
    public void readEntity(Cursor cursor, PracticeRecordBean entity, int offset) {
        // offset is the cursor column that holds _id; with offset 3, date is read from column 4.
        // Each nullable column is checked first, so a NULL stays null instead of becoming 0.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUseTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // These columns are NOT NULL in the table definition, so they are read without a null
        // check.
        entity.setScore(cursor.getInt(offset + 4));
        entity.setSuccessSubjectNum(cursor.getInt(offset + 5));
        entity.setFailSubjectNum(cursor.getInt(offset + 6));
        // Any nonzero value reads as true, so a stored 2 also gives true.
        entity.setIsCheck(cursor.getShort(offset + 7) != 0);
        entity.setIsShow(cursor.getShort(offset + 8) != 0);
     }

    /**
     * Reads only the key column, so greenDAO can check its identity scope for a cached entity
     * before reading the full row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PracticeRecordBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor; the argument order must match
        // the ordinals, and any mismatch would put values into the wrong fields.
        PracticeRecordBean entity = new PracticeRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // useTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // score
            cursor.getInt(offset + 5), // successSubjectNum
            cursor.getInt(offset + 6), // failSubjectNum
            cursor.getShort(offset + 7) != 0, // isCheck
            cursor.getShort(offset + 8) != 0 // isShow
        );
        return entity;
    }
     
    @Override
    public Long getKey(PracticeRecordBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public final Long updateKeyAfterInsert(PracticeRecordBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it lets the same object be
        // updated or deleted by key afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public boolean hasKey(PracticeRecordBean entity) {
        // greenDAO's save inserts the entity when this is false and updates it when this is true.
        return entity.get_id() != null;
    }

    /**
     * True because the entity has setters, so readEntity(cursor, entity, offset) can refresh an
     * existing object in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
