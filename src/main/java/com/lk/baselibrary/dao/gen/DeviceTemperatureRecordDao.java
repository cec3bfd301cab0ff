package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceTemperatureRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_TEMPERATURE_RECORD".
*/
public class DeviceTemperatureRecordDao extends AbstractDao<DeviceTemperatureRecord, String> {

    public static final String TABLENAME = "DEVICE_TEMPERATURE_RECORD";

    /**
     * Properties of entity DeviceTemperatureRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * imei is the String key; the column is TEXT PRIMARY KEY NOT NULL.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property LastTemp = new Property(1, String.class, "lastTemp", false, "LAST_TEMP");
        /**
         * long properties map to INTEGER NOT NULL columns and are always bound.
         */
        public final static Property LastTimeStamp = new Property(2, long.class, "lastTimeStamp", false, "LAST_TIME_STAMP");
        public final static Property TimeOutMillions = new Property(3, long.class, "timeOutMillions", false, "TIME_OUT_MILLIONS");
    }


    public DeviceTemperatureRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceTemperatureRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property positions 0 to 3 used for binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_TEMPERATURE_RECORD\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"LAST_TEMP\" TEXT," + // 1: lastTemp
                "\"LAST_TIME_STAMP\" INTEGER NOT NULL ," + // 2: lastTimeStamp
                "\"TIME_OUT_MILLIONS\" INTEGER NOT NULL );"); // 3: timeOutMillions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_TEMPERATURE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceTemperatureRecord entity) {
        // Clearing makes a skipped null field bind as NULL. A null imei then fails the NOT NULL
        // key constraint on insert.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String lastTemp = entity.getLastTemp();
        if (lastTemp != null) {
            stmt.bindString(2, lastTemp);
        }
        // No null check; index 3 is position 2 + 1, and timeOutMillions binds at 4.
        stmt.bindLong(3, entity.getLastTimeStamp());
        stmt.bindLong(4, entity.getTimeOutMillions());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceTemperatureRecord entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String lastTemp = entity.getLastTemp();
        if (lastTemp != null) {
            stmt.bindString(2, lastTemp);
        }
        stmt.bindLong(3, entity.getLastTimeStamp());
        stmt.bindLong(4, entity.getTimeOutMillions());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the IMEI string at offset; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceTemperatureRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: imei, lastTemp, lastTimeStamp,
        // timeOutMillions.
        DeviceTemperatureRecord entity = new DeviceTemperatureRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastTemp
            cursor.getLong(offset + 2), // lastTimeStamp
            cursor.getLong(offset + 3) // timeOutMillions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceTemperatureRecord entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastTemp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read with getLong and no null check, because both columns are NOT NULL.
        entity.setLastTimeStamp(cursor.getLong(offset + 2));
        entity.setTimeOutMillions(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceTemperatureRecord entity, long rowId) {
        // rowId is ignored; imei is already the key, so the entity is left as is.
        return entity.getImei();
    }
    
    @Override
    public String getKey(DeviceTemperatureRecord entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceTemperatureRecord entity) {
        // entity must be non-null; a null imei means no key.
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
