package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.LessonTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LESSON_TIME".
*/
public class LessonTimeDao extends AbstractDao<LessonTime, Long> {

    public static final String TABLENAME = "LESSON_TIME";

    /**
     * Properties of entity LessonTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * LT_ID is a nullable Long, so a new entity can leave it null and receive a generated key.
         * Ordinals must match the CREATE TABLE order and the cursor offsets, and each bind index
         * is the ordinal plus 1.
         */
        public final static Property LtId = new Property(0, Long.class, "ltId", true, "LT_ID");
        public final static Property CouId = new Property(1, String.class, "couId", false, "COU_ID");
        public final static Property LessonOrder = new Property(2, String.class, "lessonOrder", false, "LESSON_ORDER");
        public final static Property StartTime = new Property(3, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
    }


    public LessonTimeDao(DaoConfig config) {
        super(config);
    }
    
    public LessonTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LT_ID as INTEGER PRIMARY KEY aliases the rowid. START_TIME and END_TIME are TEXT, so
        // comparisons and ORDER BY treat them as strings. For example, "9:00" sorts after "10:00"
        // unless hours are zero-padded.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_TIME\" (" + //
                "\"LT_ID\" INTEGER PRIMARY KEY ," + // 0: ltId
                "\"COU_ID\" TEXT," + // 1: couId
                "\"LESSON_ORDER\" TEXT," + // 2: lessonOrder
                "\"START_TIME\" TEXT," + // 3: startTime
                "\"END_TIME\" TEXT);"); // 4: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_TIME\"";
        // With ifExists false, execSQL throws when the table is absent.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonTime entity) {
        // Null fields are left unbound. Clearing first turns them into NULL instead of values left
        // from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long ltId = entity.getLtId();
        // An unbound key lets SQLite assign the next rowid on insert.
        if (ltId != null) {
            stmt.bindLong(1, ltId);
        }
 
        String couId = entity.getCouId();
        if (couId != null) {
            stmt.bindString(2, couId);
        }
 
        String lessonOrder = entity.getLessonOrder();
        if (lessonOrder != null) {
            stmt.bindString(3, lessonOrder);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonTime entity) {
        stmt.clearBindings();
 
        Long ltId = entity.getLtId();
        if (ltId != null) {
            stmt.bindLong(1, ltId);
        }
 
        String couId = entity.getCouId();
        if (couId != null) {
            stmt.bindString(2, couId);
        }
 
        String lessonOrder = entity.getLessonOrder();
        if (lessonOrder != null) {
            stmt.bindString(3, lessonOrder);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity begins. With offset 5, the ltId is column
        // 5 and the endTime is column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LessonTime readEntity(Cursor cursor, int offset) {
        LessonTime entity = new LessonTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ltId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // couId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonOrder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LessonTime entity, int offset) {
        // Every field is overwritten, including the key, so one instance can be refilled from
        // different rows.
        entity.setLtId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonOrder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LessonTime entity, long rowId) {
        // The generated rowid is written back so that later updates and deletes of this entity
        // target its row.
        entity.setLtId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LessonTime entity) {
        if(entity != null) {
            return entity.getLtId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonTime entity) {
        // entity must be non-null here, whereas getKey returns null for a null entity.
        return entity.getLtId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
