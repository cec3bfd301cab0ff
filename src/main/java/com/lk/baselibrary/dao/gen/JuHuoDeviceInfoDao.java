package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JU_HUO_DEVICE_INFO".
*/
public class JuHuoDeviceInfoDao extends AbstractDao<JuHuoDeviceInfo, String> {

    public static final String TABLENAME = "JU_HUO_DEVICE_INFO";

    /**
     * Properties of entity JuHuoDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * IMEI is the text primary key, so each IMEI has at most one row. Ordinals 0 to 14 must
         * match the CREATE TABLE order, the cursor offsets and the entity constructor's parameter
         * order. Each bind index is the ordinal plus 1.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        /**
         * The int and float fields are primitives, which is why their columns are NOT NULL and are
         * read without isNull checks.
         */
        public final static Property Vendor = new Property(1, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(4, String.class, "avator", false, "AVATOR");
        public final static Property OpRejectStrangeCall = new Property(5, int.class, "opRejectStrangeCall", false, "OP_REJECT_STRANGE_CALL");
        public final static Property OpSettingVolume = new Property(6, int.class, "opSettingVolume", false, "OP_SETTING_VOLUME");
        public final static Property OpLocationMode = new Property(7, int.class, "opLocationMode", false, "OP_LOCATION_MODE");
        public final static Property Voltage = new Property(8, float.class, "voltage", false, "VOLTAGE");
        public final static Property Location_model1 = new Property(9, String.class, "location_model1", false, "LOCATION_MODEL1");
        public final static Property Location_model2 = new Property(10, String.class, "location_model2", false, "LOCATION_MODEL2");
        public final static Property Location_model3 = new Property(11, String.class, "location_model3", false, "LOCATION_MODEL3");
        public final static Property Location_interval1 = new Property(12, int.class, "location_interval1", false, "LOCATION_INTERVAL1");
        public final static Property Location_interval2 = new Property(13, int.class, "location_interval2", false, "LOCATION_INTERVAL2");
        public final static Property Location_interval3 = new Property(14, int.class, "location_interval3", false, "LOCATION_INTERVAL3");
    }


    public JuHuoDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public JuHuoDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMEI is NOT NULL, so an entity without an imei cannot be inserted. Only NAME, PHONE,
        // AVATOR and the three LOCATION_MODEL columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JU_HUO_DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"VENDOR\" INTEGER NOT NULL ," + // 1: vendor
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AVATOR\" TEXT," + // 4: avator
                "\"OP_REJECT_STRANGE_CALL\" INTEGER NOT NULL ," + // 5: opRejectStrangeCall
                "\"OP_SETTING_VOLUME\" INTEGER NOT NULL ," + // 6: opSettingVolume
                "\"OP_LOCATION_MODE\" INTEGER NOT NULL ," + // 7: opLocationMode
                "\"VOLTAGE\" REAL NOT NULL ," + // 8: voltage
                "\"LOCATION_MODEL1\" TEXT," + // 9: location_model1
                "\"LOCATION_MODEL2\" TEXT," + // 10: location_model2
                "\"LOCATION_MODEL3\" TEXT," + // 11: location_model3
                "\"LOCATION_INTERVAL1\" INTEGER NOT NULL ," + // 12: location_interval1
                "\"LOCATION_INTERVAL2\" INTEGER NOT NULL ," + // 13: location_interval2
                "\"LOCATION_INTERVAL3\" INTEGER NOT NULL );"); // 14: location_interval3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JU_HUO_DEVICE_INFO\"";
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JuHuoDeviceInfo entity) {
        // Nullable strings are skipped rather than bound. Clearing first makes them NULL instead
        // of keeping the previous entity's values.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        // The int is widened by bindLong and narrowed back by getInt on read. Any int round-trips
        // unchanged.
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        // voltage is a float, and bindDouble widens it. For example, 3.7f is stored as about
        // 3.7000000476837.
        stmt.bindDouble(9, entity.getVoltage());
 
        String location_model1 = entity.getLocation_model1();
        if (location_model1 != null) {
            stmt.bindString(10, location_model1);
        }
 
        String location_model2 = entity.getLocation_model2();
        if (location_model2 != null) {
            stmt.bindString(11, location_model2);
        }
 
        String location_model3 = entity.getLocation_model3();
        if (location_model3 != null) {
            stmt.bindString(12, location_model3);
        }
        stmt.bindLong(13, entity.getLocation_interval1());
        stmt.bindLong(14, entity.getLocation_interval2());
        stmt.bindLong(15, entity.getLocation_interval3());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JuHuoDeviceInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindDouble(9, entity.getVoltage());
 
        String location_model1 = entity.getLocation_model1();
        if (location_model1 != null) {
            stmt.bindString(10, location_model1);
        }
 
        String location_model2 = entity.getLocation_model2();
        if (location_model2 != null) {
            stmt.bindString(11, location_model2);
        }
 
        String location_model3 = entity.getLocation_model3();
        if (location_model3 != null) {
            stmt.bindString(12, location_model3);
        }
        stmt.bindLong(13, entity.getLocation_interval1());
        stmt.bindLong(14, entity.getLocation_interval2());
        stmt.bindLong(15, entity.getLocation_interval3());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 4, the imei is
        // column 4 and the voltage is column 12.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public JuHuoDeviceInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must follow the constructor's
        // parameter order, which matches the property ordinals.
        JuHuoDeviceInfo entity = new JuHuoDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getInt(offset + 1), // vendor
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avator
            cursor.getInt(offset + 5), // opRejectStrangeCall
            cursor.getInt(offset + 6), // opSettingVolume
            cursor.getInt(offset + 7), // opLocationMode
            cursor.getFloat(offset + 8), // voltage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // location_model1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // location_model2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // location_model3
            cursor.getInt(offset + 12), // location_interval1
            cursor.getInt(offset + 13), // location_interval2
            cursor.getInt(offset + 14) // location_interval3
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JuHuoDeviceInfo entity, int offset) {
        // This overwrites every field, including the key, so a held instance can be refreshed from
        // a row.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVendor(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpRejectStrangeCall(cursor.getInt(offset + 5));
        entity.setOpSettingVolume(cursor.getInt(offset + 6));
        entity.setOpLocationMode(cursor.getInt(offset + 7));
        // getFloat narrows the stored REAL, so a widened 3.7000000476837 reads back as 3.7f.
        entity.setVoltage(cursor.getFloat(offset + 8));
        entity.setLocation_model1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocation_model2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocation_model3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocation_interval1(cursor.getInt(offset + 12));
        entity.setLocation_interval2(cursor.getInt(offset + 13));
        entity.setLocation_interval3(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(JuHuoDeviceInfo entity, long rowId) {
        // The rowid is ignored because the text key is not the rowid. The imei already on the
        // entity is the key.
        return entity.getImei();
    }
    
    @Override
    public String getKey(JuHuoDeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JuHuoDeviceInfo entity) {
        // entity must be non-null here, unlike in getKey.
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
