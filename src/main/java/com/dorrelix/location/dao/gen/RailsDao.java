package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrelix.location.bean.Rails;

import com.dorrelix.location.bean.Rails.BoundaryConverter;
import com.dorrelix.location.bean.Rails.BoundaryCoordinate;

/** 
 * DAO for table "RAILS".
*/
public class RailsDao extends AbstractDao<Rails, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, which hard-code "RAILS"
     * rather than using this constant.
     */
    public static final String TABLENAME = "RAILS";

    /**
     * Properties of entity Rails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column read in readEntity (offset + ordinal) and one less
         * than the bind index in bindValues. Reordering a property means changing all three places
         * and createTable. Id is the primary key but stored as TEXT, so keys are strings supplied
         * by the caller.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Lon = new Property(2, String.class, "lon", false, "LON");
        public final static Property Lat = new Property(3, String.class, "lat", false, "LAT");
        /**
         * The entity holds a Float, but the column is REAL. It is bound with bindDouble and read
         * back with getFloat, so the value passes through double and is narrowed to float on read.
         */
        public final static Property Radius = new Property(4, Float.class, "radius", false, "RADIUS");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property StartTime = new Property(7, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, String.class, "endTime", false, "END_TIME");
        public final static Property Week = new Property(9, String.class, "week", false, "WEEK");
        public final static Property Device_id = new Property(10, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property Property = new Property(12, String.class, "property", false, "PROPERTY");
        /**
         * The whole list is one TEXT column produced by BoundaryConverter. QueryBuilder conditions
         * on it compare that converted string.
         */
        public final static Property BoundaryCoordinates = new Property(13, String.class, "boundaryCoordinates", false, "BOUNDARY_COORDINATES");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and readEntity.
     */
    private final BoundaryConverter boundaryCoordinatesConverter = new BoundaryConverter();

    public RailsDao(DaoConfig config) {
        super(config);
    }
    
    public RailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, createTable can run on every open without failing on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RAILS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"LON\" TEXT ," + // 2: lon
                "\"LAT\" TEXT ," + // 3: lat
                "\"RADIUS\" REAL ," + // 4: radius
                "\"ADDRESS\" TEXT ," + // 5: address
                "\"STATUS\" TEXT ," + // 6: status
                "\"START_TIME\" TEXT ," + // 7: startTime
                "\"END_TIME\" TEXT ," + // 8: endTime
                "\"WEEK\" TEXT ," + // 9: week
                "\"DEVICE_ID\" TEXT ," + // 10: device_id
                "\"TYPE\" TEXT ," + // 11: type
                "\"PROPERTY\" TEXT ," + // 12: property
                "\"BOUNDARY_COORDINATES\" TEXT);"); // 13: boundaryCoordinates
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rails entity) {
        // Statements are reused and a null field skips its bind. Without clearing, that slot would
        // keep the previous entity's value. After clearing, a skipped slot binds NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so the column with ordinal n binds at n + 1. For example,
        // radius has ordinal 4 and binds at 5.
        String id = entity.getId();
        if (id != null) {
            // A null id leaves the primary key NULL, which the NOT NULL column rejects.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(3, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }
 
        Float radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(5, radius);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(8, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(9, endTime);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(10, week);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(11, device_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(13, property);
        }
 
        // Only a null list is stored as NULL. An empty list still goes through the converter.
        ArrayList<BoundaryCoordinate> boundaryCoordinates = entity.getBoundaryCoordinates();
        if (boundaryCoordinates != null) {
            stmt.bindString(14, boundaryCoordinatesConverter.convertToDatabaseValue(boundaryCoordinates));
        }
    }

    /**
     * Same column order and null handling as the DatabaseStatement overload; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Rails entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(3, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }
 
        Float radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(5, radius);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(8, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(9, endTime);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(10, week);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(11, device_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(13, property);
        }
 
        ArrayList<BoundaryCoordinate> boundaryCoordinates = entity.getBoundaryCoordinates();
        if (boundaryCoordinates != null) {
            stmt.bindString(14, boundaryCoordinatesConverter.convertToDatabaseValue(boundaryCoordinates));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. A non-zero offset lets the entity be
        // read from a cursor where its columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Rails readEntity(Cursor cursor, int offset) {
        Rails entity = new Rails();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRadius(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeek(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDevice_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProperty(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL column gives a null list, not an empty one.
        entity.setBoundaryCoordinates(cursor.isNull(offset + 13) ? null : boundaryCoordinatesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }

    @Override
    protected final String updateKeyAfterInsert(Rails entity, long rowId) {
        // The key is the string id, so the rowId SQLite assigns is ignored. The entity must carry
        // its id before insert.
        return entity.getId();
    }

    @Override
    public String getKey(Rails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rails entity) {
        // Unlike getKey, this requires a non-null entity and throws NullPointerException
        // otherwise.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities of this table be updated by key.
        return true;
    }
    
}
