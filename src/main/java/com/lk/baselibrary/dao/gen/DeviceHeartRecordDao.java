/*
 * Maps DeviceHeartRecord objects to rows of the DEVICE_HEART_RECORD table for greenDAO, keyed by
 * the IMEI string. Property indices 0 to 3 fix the column order that createTable, both bindValues
 * overloads and both readEntity methods follow: bind slots are those indices plus one, and cursor
 * reads are those indices plus the offset. Because the key is a text column rather than the row
 * id, the key after an insert comes from the entity itself.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceHeartRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_HEART_RECORD".
*/
public class DeviceHeartRecordDao extends AbstractDao<DeviceHeartRecord, String> {

    public static final String TABLENAME = "DEVICE_HEART_RECORD";

    /**
     * Properties of entity DeviceHeartRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Imei is flagged as primary key; the two long properties are primitive, so their
         * columns are NOT NULL and are bound and read without null checks.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property LastHeart = new Property(1, String.class, "lastHeart", false, "LAST_HEART");
        public final static Property LastHeartStamp = new Property(2, long.class, "lastHeartStamp", false, "LAST_HEART_STAMP");
        public final static Property TimeOutMillions = new Property(3, long.class, "timeOutMillions", false, "TIME_OUT_MILLIONS");
    }


    public DeviceHeartRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session passes its cloned config here; the one-argument constructor above has no owning
     * session.
     */
    public DeviceHeartRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "DEVICE_HEART_RECORD", so running it on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_HEART_RECORD\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"LAST_HEART\" TEXT," + // 1: lastHeart
                "\"LAST_HEART_STAMP\" INTEGER NOT NULL ," + // 2: lastHeartStamp
                "\"TIME_OUT_MILLIONS\" INTEGER NOT NULL );"); // 3: timeOutMillions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_HEART_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceHeartRecord entity) {
        // clearBindings resets every slot to NULL first, so a null imei or lastHeart skipped below
        // is written as NULL, not as a value left from a previous entity; a NULL imei is then
        // rejected by the NOT NULL primary key.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String lastHeart = entity.getLastHeart();
        if (lastHeart != null) {
            stmt.bindString(2, lastHeart);
        }
        // Slots 3 and 4 carry properties 2 and 3, since SQLite parameters count from 1 while
        // Property indices count from 0.
        stmt.bindLong(3, entity.getLastHeartStamp());
        stmt.bindLong(4, entity.getTimeOutMillions());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceHeartRecord entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; a
        // column change must be made in both.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String lastHeart = entity.getLastHeart();
        if (lastHeart != null) {
            stmt.bindString(2, lastHeart);
        }
        stmt.bindLong(3, entity.getLastHeartStamp());
        stmt.bindLong(4, entity.getTimeOutMillions());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 4, as when four
        // other columns come first in a joined row, the key is read from column 4 and the other
        // fields from columns 5 to 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceHeartRecord readEntity(Cursor cursor, int offset) {
        DeviceHeartRecord entity = new DeviceHeartRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lastHeart
            cursor.getLong(offset + 2), // lastHeartStamp
            cursor.getLong(offset + 3) // timeOutMillions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceHeartRecord entity, int offset) {
        // Refreshes an existing object in place, reading columns in the same order as the
        // constructor call above.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastHeart(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastHeartStamp(cursor.getLong(offset + 2));
        entity.setTimeOutMillions(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeviceHeartRecord entity, long rowId) {
        // rowId is ignored because IMEI, not the SQLite row id, is the key; the returned value is
        // the key the entity is known by after the insert.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeviceHeartRecord entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceHeartRecord entity) {
        // An entity whose imei is null counts as having no key.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that DeviceHeartRecord can be changed in place, which the setter-based
        // readEntity overload above relies on.
        return true;
    }
    
}
