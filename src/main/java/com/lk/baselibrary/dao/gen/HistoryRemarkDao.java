package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.HistoryRemark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_REMARK".
*/
public class HistoryRemarkDao extends AbstractDao<HistoryRemark, Long> {

    public static final String TABLENAME = "HISTORY_REMARK";

    /**
     * Properties of entity HistoryRemark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 must match the column order in createTable and the cursor offsets in
         * readEntity. Each bind index is the ordinal plus 1, because SQLite parameters start at 1.
         */
        public final static Property RemarkId = new Property(0, Long.class, "remarkId", true, "REMARK_ID");
        public final static Property Log = new Property(1, double.class, "log", false, "LOG");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property Radius = new Property(6, double.class, "radius", false, "RADIUS");
        public final static Property DeticalAddress = new Property(7, String.class, "deticalAddress", false, "DETICAL_ADDRESS");
    }


    public HistoryRemarkDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRemarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMARK_ID is INTEGER PRIMARY KEY, so it aliases the SQLite rowid. An insert with a null
        // id gets the next rowid. LOG, LAT and RADIUS are NOT NULL because the entity holds them
        // as primitive doubles.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_REMARK\" (" + //
                "\"REMARK_ID\" INTEGER PRIMARY KEY ," + // 0: remarkId
                "\"LOG\" REAL NOT NULL ," + // 1: log
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"NAME\" TEXT," + // 3: name
                "\"ADDRESS\" TEXT," + // 4: address
                "\"USER_ID\" TEXT," + // 5: userId
                "\"RADIUS\" REAL NOT NULL ," + // 6: radius
                "\"DETICAL_ADDRESS\" TEXT);"); // 7: deticalAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_REMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRemark entity) {
        // Null fields are skipped rather than bound. Clearing first makes them NULL instead of
        // keeping a value left from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        // Leaving the key unbound lets SQLite generate it on insert.
        if (remarkId != null) {
            stmt.bindLong(1, remarkId);
        }
        stmt.bindDouble(2, entity.getLog());
        stmt.bindDouble(3, entity.getLat());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindDouble(7, entity.getRadius());
 
        String deticalAddress = entity.getDeticalAddress();
        if (deticalAddress != null) {
            stmt.bindString(8, deticalAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRemark entity) {
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        if (remarkId != null) {
            stmt.bindLong(1, remarkId);
        }
        stmt.bindDouble(2, entity.getLog());
        stmt.bindDouble(3, entity.getLat());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindDouble(7, entity.getRadius());
 
        String deticalAddress = entity.getDeticalAddress();
        if (deticalAddress != null) {
            stmt.bindString(8, deticalAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 3, remarkId
        // is read from column 3 and lat from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryRemark readEntity(Cursor cursor, int offset) {
        // The primitive columns are read without a null check because the table declares them NOT
        // NULL.
        HistoryRemark entity = new HistoryRemark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remarkId
            cursor.getDouble(offset + 1), // log
            cursor.getDouble(offset + 2), // lat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.getDouble(offset + 6), // radius
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // deticalAddress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryRemark entity, int offset) {
        // This overwrites every field, including the key, so an existing instance can be refilled
        // from another row.
        entity.setRemarkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLog(cursor.getDouble(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRadius(cursor.getDouble(offset + 6));
        entity.setDeticalAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryRemark entity, long rowId) {
        // Copies the generated rowid into the entity so that later updates and deletes find the
        // same row.
        entity.setRemarkId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryRemark entity) {
        if(entity != null) {
            return entity.getRemarkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryRemark entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getRemarkId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
