/*
 * Maps WrongBookBean objects to rows of the WRONG_BOOK_BEAN table for greenDAO. The ordinals in
 * Properties fix the column order that createTable, both bindValues methods and both readEntity
 * methods share: the bind index is the ordinal plus one, and the cursor column is the offset plus
 * the ordinal. SQLite generates _id on insert, and updateKeyAfterInsert writes it back.
 * PRACTICE_ID is stored as a plain number.
 */
package com.obdeno.suanshu.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.suanshu.bean.WrongBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "WRONG_BOOK_BEAN".
 */
public class WrongBookBeanDao extends AbstractDao<WrongBookBean, Long> {

    public static final String TABLENAME = "WRONG_BOOK_BEAN";

    /**
     * Properties of entity WrongBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal fixes the column's position everywhere below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * PRACTICE_ID is a nullable INTEGER with no foreign key in createTable, so the schema does
         * not tie it to any practice record row.
         */
        public final static Property PracticeId = new Property(1, Long.class, "practiceId", false, "PRACTICE_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Question = new Property(3, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * The two boolean properties map to NOT NULL columns and are always bound; the other
         * properties may be stored as NULL.
         */
        public final static Property IsCheck = new Property(5, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property IsShow = new Property(6, boolean.class, "isShow", false, "IS_SHOW");
    }


    public WrongBookBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public WrongBookBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is, and its columns are not
        // compared with this definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives a NULL _id a fresh value above every id used before, so the ids of
        // deleted entries are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"WRONG_BOOK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"PRACTICE_ID\" INTEGER," + // 1: practiceId
                "\"TIME\" TEXT," + // 2: time
                "\"QUESTION\" TEXT," + // 3: question
                "\"ANSWER\" TEXT," + // 4: answer
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 5: isCheck
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 6: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS the drop throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRONG_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WrongBookBean entity) {
        // Resets all seven parameters to NULL, so a skipped nullable field cannot keep a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // Leaving parameter 1 unbound when the id is null lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long practiceId = entity.getPracticeId();
        if (practiceId != null) {
            stmt.bindLong(2, practiceId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // Each bind index is the ordinal plus one: isCheck has ordinal 5 and binds at 6. Booleans
        // are stored as 1 or 0.
        stmt.bindLong(6, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WrongBookBean entity) {
        // Same binding as the DatabaseStatement overload, for callers that hold a raw Android
        // statement; both must stay in step with the ordinals.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long practiceId = entity.getPracticeId();
        if (practiceId != null) {
            stmt.bindLong(2, practiceId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(4, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsShow() ? 1L: 0L);
    }


    @Override
    public void readEntity(Cursor cursor, WrongBookBean entity, int offset) {
        // offset is the cursor column that holds _id; with offset 0, answer comes from column 4.
        // Nullable columns are checked first, so a NULL becomes null instead of 0.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPracticeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL columns are read directly; any nonzero value reads as true.
        entity.setIsCheck(cursor.getShort(offset + 5) != 0);
        entity.setIsShow(cursor.getShort(offset + 6) != 0);
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so greenDAO can find a cached entity before it reads the
        // whole row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WrongBookBean readEntity(Cursor cursor, int offset) {
        // The all-fields constructor takes its arguments in ordinal order; reordering them would
        // put values into the wrong fields.
        WrongBookBean entity = new WrongBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // practiceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // question
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getShort(offset + 5) != 0, // isCheck
            cursor.getShort(offset + 6) != 0 // isShow
        );
        return entity;
    }
     
    @Override
    public Long getKey(WrongBookBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public final Long updateKeyAfterInsert(WrongBookBean entity, long rowId) {
        // Stores the id SQLite assigned to the row, so the same object can later be updated or
        // deleted by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public boolean hasKey(WrongBookBean entity) {
        // A null id marks an entity that has no row yet; save inserts it in that case and updates
        // it otherwise.
        return entity.get_id() != null;
    }

    /**
     * True because the entity has setters, so an existing object can be refreshed in place from a
     * cursor row.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
