package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OWNED_DEVICES_INFO".
*/
public class OwnedDevicesInfoDao extends AbstractDao<OwnedDevicesInfo, String> {

    /**
     * Maps OwnedDevicesInfo rows. The key is the IMEI string, which sits in the second column, not
     * the first.
     */
    public static final String TABLENAME = "OWNED_DEVICES_INFO";

    /**
     * Properties of entity OwnedDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable and give each cursor offset. Bind
         * indexes are the ordinal plus one. OPENID comes before the key column, so nothing may
         * assume the key is at offset 0.
         */
        public final static Property Openid = new Property(0, String.class, "openid", false, "OPENID");
        /**
         * This is the only property flagged as primary key.
         */
        public final static Property Imei = new Property(1, String.class, "imei", true, "IMEI");
        public final static Property Groupid = new Property(2, String.class, "groupid", false, "GROUPID");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        public final static Property Vendor = new Property(4, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        /**
         * The int properties from here through WaitDuration map to NOT NULL columns. They are
         * always bound, even when zero.
         */
        public final static Property SupportVideoCall = new Property(7, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(8, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(9, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(10, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(11, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(12, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportRecharge = new Property(13, int.class, "supportRecharge", false, "SUPPORT_RECHARGE");
        public final static Property SupportTemperature = new Property(14, int.class, "supportTemperature", false, "SUPPORT_TEMPERATURE");
        public final static Property SupportHeartRate = new Property(15, int.class, "supportHeartRate", false, "SUPPORT_HEART_RATE");
        /**
         * The column name splits supportWiFi at each capital letter, giving SUPPORT_WI_FI. Raw
         * queries must use that name.
         */
        public final static Property SupportWiFi = new Property(16, int.class, "supportWiFi", false, "SUPPORT_WI_FI");
        public final static Property SupportTiming = new Property(17, int.class, "supportTiming", false, "SUPPORT_TIMING");
        public final static Property VideoTime = new Property(18, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(19, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(20, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Model = new Property(21, String.class, "model", false, "MODEL");
    }


    public OwnedDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OwnedDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMEI is a TEXT primary key, so it is not a rowid alias and never gets a value from the
        // database. The caller must set it before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNED_DEVICES_INFO\" (" + //
                "\"OPENID\" TEXT," + // 0: openid
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 1: imei
                "\"GROUPID\" TEXT," + // 2: groupid
                "\"AVATOR\" TEXT," + // 3: avator
                "\"VENDOR\" INTEGER NOT NULL ," + // 4: vendor
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE\" TEXT," + // 6: phone
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 7: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 8: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 9: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 10: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 11: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 12: supportReward
                "\"SUPPORT_RECHARGE\" INTEGER NOT NULL ," + // 13: supportRecharge
                "\"SUPPORT_TEMPERATURE\" INTEGER NOT NULL ," + // 14: supportTemperature
                "\"SUPPORT_HEART_RATE\" INTEGER NOT NULL ," + // 15: supportHeartRate
                "\"SUPPORT_WI_FI\" INTEGER NOT NULL ," + // 16: supportWiFi
                "\"SUPPORT_TIMING\" INTEGER NOT NULL ," + // 17: supportTiming
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 18: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 19: waitDuration
                "\"VIDEO_ID\" TEXT," + // 20: videoId
                "\"MODEL\" TEXT);"); // 21: model
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNED_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnedDevicesInfo entity) {
        // Clearing matters because the statement is reused. Otherwise a null string field skipped
        // below would carry over the last entity's value.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        // Vendor sits between string columns, so its bind index is 5, matching ordinal 4.
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportRecharge());
        stmt.bindLong(15, entity.getSupportTemperature());
        stmt.bindLong(16, entity.getSupportHeartRate());
        stmt.bindLong(17, entity.getSupportWiFi());
        stmt.bindLong(18, entity.getSupportTiming());
        stmt.bindLong(19, entity.getVideoTime());
        stmt.bindLong(20, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(21, videoId);
        }
 
        String model = entity.getModel();
        if (model != null) {
            // Model has ordinal 21, hence bind index 22, the last of the 22 parameters.
            stmt.bindString(22, model);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the plain Android statement. Keep both in step
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnedDevicesInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportRecharge());
        stmt.bindLong(15, entity.getSupportTemperature());
        stmt.bindLong(16, entity.getSupportHeartRate());
        stmt.bindLong(17, entity.getSupportWiFi());
        stmt.bindLong(18, entity.getSupportTiming());
        stmt.bindLong(19, entity.getVideoTime());
        stmt.bindLong(20, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(21, videoId);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(22, model);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads offset + 1 because IMEI is the second column.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /**
     * Nullable text columns come back as null when the cell is NULL. The NOT NULL int columns are
     * read with getInt and no null check.
     */
    @Override
    public OwnedDevicesInfo readEntity(Cursor cursor, int offset) {
        OwnedDevicesInfo entity = new OwnedDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.getInt(offset + 4), // vendor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.getInt(offset + 7), // supportVideoCall
            cursor.getInt(offset + 8), // supportStep
            cursor.getInt(offset + 9), // supportPhoto
            cursor.getInt(offset + 10), // supportFindDevice
            cursor.getInt(offset + 11), // supportFlow
            cursor.getInt(offset + 12), // supportReward
            cursor.getInt(offset + 13), // supportRecharge
            cursor.getInt(offset + 14), // supportTemperature
            cursor.getInt(offset + 15), // supportHeartRate
            cursor.getInt(offset + 16), // supportWiFi
            cursor.getInt(offset + 17), // supportTiming
            cursor.getInt(offset + 18), // videoTime
            cursor.getInt(offset + 19), // waitDuration
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // videoId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // model
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OwnedDevicesInfo entity, int offset) {
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVendor(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportVideoCall(cursor.getInt(offset + 7));
        entity.setSupportStep(cursor.getInt(offset + 8));
        entity.setSupportPhoto(cursor.getInt(offset + 9));
        entity.setSupportFindDevice(cursor.getInt(offset + 10));
        entity.setSupportFlow(cursor.getInt(offset + 11));
        entity.setSupportReward(cursor.getInt(offset + 12));
        entity.setSupportRecharge(cursor.getInt(offset + 13));
        entity.setSupportTemperature(cursor.getInt(offset + 14));
        entity.setSupportHeartRate(cursor.getInt(offset + 15));
        entity.setSupportWiFi(cursor.getInt(offset + 16));
        entity.setSupportTiming(cursor.getInt(offset + 17));
        entity.setVideoTime(cursor.getInt(offset + 18));
        entity.setWaitDuration(cursor.getInt(offset + 19));
        entity.setVideoId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setModel(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OwnedDevicesInfo entity, long rowId) {
        // The rowid from the insert is ignored. The key is whatever IMEI the entity already
        // carries.
        return entity.getImei();
    }
    
    @Override
    public String getKey(OwnedDevicesInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(OwnedDevicesInfo entity) {
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
