package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrelix.location.bean.Locus;

/** 
 * DAO for table "LOCUS".
*/
public class LocusDao extends AbstractDao<Locus, Long> {

    public static final String TABLENAME = "LOCUS";

    /**
     * Properties of entity Locus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position from the entity's offset in a cursor, and its bind
         * index minus one. Ordinals must keep matching the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(2, double.class, "lon", false, "LON");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property LocationType = new Property(4, String.class, "locationType", false, "LOCATION_TYPE");
        public final static Property DoubleStamp = new Property(5, Double.class, "doubleStamp", false, "DOUBLE_STAMP");
        public final static Property Stamp = new Property(6, String.class, "stamp", false, "STAMP");
        public final static Property ResidenceTime = new Property(7, Integer.class, "residenceTime", false, "RESIDENCE_TIME");
        public final static Property Device_id = new Property(8, String.class, "device_id", false, "DEVICE_ID");
    }

    public LocusDao(DaoConfig config) {
        super(config);
    }
    
    public LocusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ID is INTEGER PRIMARY KEY, SQLite assigns the next rowid when ID is null on
        // insert. LAT and LON are NOT NULL, and the other columns may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCUS\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LAT\" REAL NOT NULL ," + // 1: lat
                "\"LON\" REAL NOT NULL ," + // 2: lon
                "\"ADDRESS\" TEXT ," + // 3: address
                "\"LOCATION_TYPE\" TEXT ," + // 4: locationType
                "\"DOUBLE_STAMP\" REAL ," + // 5: doubleStamp
                "\"STAMP\" TEXT ," + // 6: stamp
                "\"RESIDENCE_TIME\" INTEGER ," + // 7: residenceTime
                "\"DEVICE_ID\" TEXT);"); // 8: device_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Locus entity) {
        // Clearing first makes a null field bind as NULL rather than keep the value bound for the
        // previous point.
        stmt.clearBindings();
 
        // Leaving slot 1 unbound for a null id lets SQLite choose the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitives are always bound, so an unset position is stored as 0, 0.
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String locationType = entity.getLocationType();
        if (locationType != null) {
            stmt.bindString(5, locationType);
        }
 
        Double doubleStamp = entity.getDoubleStamp();
        if (doubleStamp != null) {
            stmt.bindDouble(6, doubleStamp);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(7, stamp);
        }
 
        Integer residenceTime = entity.getResidenceTime();
        if (residenceTime != null) {
            // The Integer is unboxed and stored in full. For example, a stay of 3600 seconds is
            // stored as 3600.
            stmt.bindLong(8, residenceTime);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(9, device_id);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement variant above does, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Locus entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String locationType = entity.getLocationType();
        if (locationType != null) {
            stmt.bindString(5, locationType);
        }
 
        Double doubleStamp = entity.getDoubleStamp();
        if (doubleStamp != null) {
            stmt.bindDouble(6, doubleStamp);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(7, stamp);
        }
 
        Integer residenceTime = entity.getResidenceTime();
        if (residenceTime != null) {
            stmt.bindLong(8, residenceTime);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(9, device_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, or
        // further along when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Locus readEntity(Cursor cursor, int offset) {
        Locus entity = new Locus();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Locus entity, int offset) {
        // Nullable columns are checked with isNull first, because getDouble or getInt on a NULL
        // would give 0 instead of null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // LAT and LON are NOT NULL, so they are read without a check.
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoubleStamp(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setStamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResidenceTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDevice_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(Locus entity, long rowId) {
        // Copies the new rowid into the point, so a point inserted with a null id can be updated
        // or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Locus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Locus entity) {
        // A null id means the point has no row yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
