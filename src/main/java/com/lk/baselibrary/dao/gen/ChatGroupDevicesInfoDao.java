package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_GROUP_DEVICES_INFO".
*/
public class ChatGroupDevicesInfoDao extends AbstractDao<ChatGroupDevicesInfo, String> {

    public static final String TABLENAME = "CHAT_GROUP_DEVICES_INFO";

    /**
     * Properties of entity ChatGroupDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Imei is the primary key. The 33 ordinals, 0 to 32, must line up with the column order in
         * createTable, the bind positions (ordinal + 1, so 1 to 33) and the cursor offsets in both
         * readEntity methods.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Avator = new Property(1, String.class, "avator", false, "AVATOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Vendor is an int among Strings, so it is always bound and its column is NOT NULL; an
         * entity that never set it stores 0.
         */
        public final static Property Vendor = new Property(3, int.class, "vendor", false, "VENDOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Model = new Property(8, String.class, "model", false, "MODEL");
        /**
         * From here the support flags are ints. Each is bound without a null check into an INTEGER
         * NOT NULL column, and an unset flag stores 0.
         */
        public final static Property SupportVideoCall = new Property(9, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(10, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(11, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(12, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(13, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(14, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportRecharge = new Property(15, int.class, "supportRecharge", false, "SUPPORT_RECHARGE");
        public final static Property SupportTemperature = new Property(16, int.class, "supportTemperature", false, "SUPPORT_TEMPERATURE");
        public final static Property SupportHeartRate = new Property(17, int.class, "supportHeartRate", false, "SUPPORT_HEART_RATE");
        /**
         * Column names split the property name at each capital, so supportWiFi becomes
         * SUPPORT_WI_FI; raw queries must use that spelling.
         */
        public final static Property SupportWiFi = new Property(18, int.class, "supportWiFi", false, "SUPPORT_WI_FI");
        public final static Property SupportTiming = new Property(19, int.class, "supportTiming", false, "SUPPORT_TIMING");
        /**
         * These two are ints like the flags: NOT NULL, and 0 when unset.
         */
        public final static Property VideoTime = new Property(20, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(21, int.class, "waitDuration", false, "WAIT_DURATION");
        /**
         * VideoId is the only nullable TEXT column after ordinal 8. It is bound and read with a
         * null check, while its int neighbours are not.
         */
        public final static Property VideoId = new Property(22, String.class, "videoId", false, "VIDEO_ID");
        public final static Property OpDialSwitch = new Property(23, int.class, "opDialSwitch", false, "OP_DIAL_SWITCH");
        public final static Property SupportWhiteList = new Property(24, int.class, "supportWhiteList", false, "SUPPORT_WHITE_LIST");
        public final static Property DeviceType = new Property(25, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property SupportCallPhone = new Property(26, int.class, "supportCallPhone", false, "SUPPORT_CALL_PHONE");
        public final static Property SupportMonitor = new Property(27, int.class, "supportMonitor", false, "SUPPORT_MONITOR");
        public final static Property SupportAlarm = new Property(28, int.class, "supportAlarm", false, "SUPPORT_ALARM");
        public final static Property SupportDisturb = new Property(29, int.class, "supportDisturb", false, "SUPPORT_DISTURB");
        public final static Property SupportSOS = new Property(30, int.class, "supportSOS", false, "SUPPORT_SOS");
        public final static Property SupportSafeArea = new Property(31, int.class, "supportSafeArea", false, "SUPPORT_SAFE_AREA");
        /**
         * The last ordinal, 32, binds at position 33 and is read at offset + 32. A new property
         * goes after it and needs matching changes in createTable and in every method below.
         */
        public final static Property SupportChat = new Property(32, int.class, "supportChat", false, "SUPPORT_CHAT");
    }


    public ChatGroupDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGroupDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the CREATE is a no-op when the table already exists, so it never adds
        // columns to an older table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_DEVICES_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"AVATOR\" TEXT," + // 1: avator
                "\"NAME\" TEXT," + // 2: name
                "\"VENDOR\" INTEGER NOT NULL ," + // 3: vendor
                "\"PHONE\" TEXT," + // 4: phone
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"IDENTITY\" TEXT," + // 6: identity
                "\"SEX\" TEXT," + // 7: sex
                "\"MODEL\" TEXT," + // 8: model
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 9: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 10: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 11: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 12: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 13: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 14: supportReward
                "\"SUPPORT_RECHARGE\" INTEGER NOT NULL ," + // 15: supportRecharge
                "\"SUPPORT_TEMPERATURE\" INTEGER NOT NULL ," + // 16: supportTemperature
                "\"SUPPORT_HEART_RATE\" INTEGER NOT NULL ," + // 17: supportHeartRate
                "\"SUPPORT_WI_FI\" INTEGER NOT NULL ," + // 18: supportWiFi
                "\"SUPPORT_TIMING\" INTEGER NOT NULL ," + // 19: supportTiming
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 20: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 21: waitDuration
                "\"VIDEO_ID\" TEXT," + // 22: videoId
                "\"OP_DIAL_SWITCH\" INTEGER NOT NULL ," + // 23: opDialSwitch
                "\"SUPPORT_WHITE_LIST\" INTEGER NOT NULL ," + // 24: supportWhiteList
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 25: deviceType
                "\"SUPPORT_CALL_PHONE\" INTEGER NOT NULL ," + // 26: supportCallPhone
                "\"SUPPORT_MONITOR\" INTEGER NOT NULL ," + // 27: supportMonitor
                "\"SUPPORT_ALARM\" INTEGER NOT NULL ," + // 28: supportAlarm
                "\"SUPPORT_DISTURB\" INTEGER NOT NULL ," + // 29: supportDisturb
                "\"SUPPORT_SOS\" INTEGER NOT NULL ," + // 30: supportSOS
                "\"SUPPORT_SAFE_AREA\" INTEGER NOT NULL ," + // 31: supportSafeArea
                "\"SUPPORT_CHAT\" INTEGER NOT NULL );"); // 32: supportChat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error; without it, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupDevicesInfo entity) {
        // The statement is reused. Clearing first keeps a null String field from inheriting the
        // previous entity's bound value, so its column gets NULL.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            // Position 1 holds imei, the primary key. A null imei leaves NULL there, and the
            // insert fails the NOT NULL constraint.
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // vendor is an int, so it binds without a null check at position 4, between name (3) and
        // phone (5).
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(9, model);
        }
        // Positions 10 to 22 hold ordinals 9 to 21; position is ordinal + 1 throughout.
        stmt.bindLong(10, entity.getSupportVideoCall());
        stmt.bindLong(11, entity.getSupportStep());
        stmt.bindLong(12, entity.getSupportPhoto());
        stmt.bindLong(13, entity.getSupportFindDevice());
        stmt.bindLong(14, entity.getSupportFlow());
        stmt.bindLong(15, entity.getSupportReward());
        stmt.bindLong(16, entity.getSupportRecharge());
        stmt.bindLong(17, entity.getSupportTemperature());
        stmt.bindLong(18, entity.getSupportHeartRate());
        stmt.bindLong(19, entity.getSupportWiFi());
        stmt.bindLong(20, entity.getSupportTiming());
        stmt.bindLong(21, entity.getVideoTime());
        stmt.bindLong(22, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            // videoId binds at 23 (ordinal 22). When it is null the bind is skipped, and the
            // column stays NULL after clearBindings.
            stmt.bindString(23, videoId);
        }
        stmt.bindLong(24, entity.getOpDialSwitch());
        stmt.bindLong(25, entity.getSupportWhiteList());
        stmt.bindLong(26, entity.getDeviceType());
        stmt.bindLong(27, entity.getSupportCallPhone());
        stmt.bindLong(28, entity.getSupportMonitor());
        stmt.bindLong(29, entity.getSupportAlarm());
        stmt.bindLong(30, entity.getSupportDisturb());
        stmt.bindLong(31, entity.getSupportSOS());
        stmt.bindLong(32, entity.getSupportSafeArea());
        // supportChat, the last column, binds at 33.
        stmt.bindLong(33, entity.getSupportChat());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupDevicesInfo entity) {
        // Must bind exactly as the DatabaseStatement overload above; any column change has to be
        // made in both.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(9, model);
        }
        stmt.bindLong(10, entity.getSupportVideoCall());
        stmt.bindLong(11, entity.getSupportStep());
        stmt.bindLong(12, entity.getSupportPhoto());
        stmt.bindLong(13, entity.getSupportFindDevice());
        stmt.bindLong(14, entity.getSupportFlow());
        stmt.bindLong(15, entity.getSupportReward());
        stmt.bindLong(16, entity.getSupportRecharge());
        stmt.bindLong(17, entity.getSupportTemperature());
        stmt.bindLong(18, entity.getSupportHeartRate());
        stmt.bindLong(19, entity.getSupportWiFi());
        stmt.bindLong(20, entity.getSupportTiming());
        stmt.bindLong(21, entity.getVideoTime());
        stmt.bindLong(22, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(23, videoId);
        }
        stmt.bindLong(24, entity.getOpDialSwitch());
        stmt.bindLong(25, entity.getSupportWhiteList());
        stmt.bindLong(26, entity.getDeviceType());
        stmt.bindLong(27, entity.getSupportCallPhone());
        stmt.bindLong(28, entity.getSupportMonitor());
        stmt.bindLong(29, entity.getSupportAlarm());
        stmt.bindLong(30, entity.getSupportDisturb());
        stmt.bindLong(31, entity.getSupportSOS());
        stmt.bindLong(32, entity.getSupportSafeArea());
        stmt.bindLong(33, entity.getSupportChat());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key imei is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatGroupDevicesInfo readEntity(Cursor cursor, int offset) {
        // The 33 constructor arguments are positional in column order. Many neighbours are ints,
        // so a misplaced argument still compiles.
        ChatGroupDevicesInfo entity = new ChatGroupDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // vendor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // model
            cursor.getInt(offset + 9), // supportVideoCall
            cursor.getInt(offset + 10), // supportStep
            cursor.getInt(offset + 11), // supportPhoto
            cursor.getInt(offset + 12), // supportFindDevice
            cursor.getInt(offset + 13), // supportFlow
            cursor.getInt(offset + 14), // supportReward
            cursor.getInt(offset + 15), // supportRecharge
            cursor.getInt(offset + 16), // supportTemperature
            cursor.getInt(offset + 17), // supportHeartRate
            cursor.getInt(offset + 18), // supportWiFi
            cursor.getInt(offset + 19), // supportTiming
            cursor.getInt(offset + 20), // videoTime
            cursor.getInt(offset + 21), // waitDuration
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // videoId
            cursor.getInt(offset + 23), // opDialSwitch
            cursor.getInt(offset + 24), // supportWhiteList
            cursor.getInt(offset + 25), // deviceType
            cursor.getInt(offset + 26), // supportCallPhone
            cursor.getInt(offset + 27), // supportMonitor
            cursor.getInt(offset + 28), // supportAlarm
            cursor.getInt(offset + 29), // supportDisturb
            cursor.getInt(offset + 30), // supportSOS
            cursor.getInt(offset + 31), // supportSafeArea
            cursor.getInt(offset + 32) // supportChat
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupDevicesInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path;
        // both must change together.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSupportVideoCall(cursor.getInt(offset + 9));
        entity.setSupportStep(cursor.getInt(offset + 10));
        entity.setSupportPhoto(cursor.getInt(offset + 11));
        entity.setSupportFindDevice(cursor.getInt(offset + 12));
        entity.setSupportFlow(cursor.getInt(offset + 13));
        entity.setSupportReward(cursor.getInt(offset + 14));
        entity.setSupportRecharge(cursor.getInt(offset + 15));
        entity.setSupportTemperature(cursor.getInt(offset + 16));
        entity.setSupportHeartRate(cursor.getInt(offset + 17));
        entity.setSupportWiFi(cursor.getInt(offset + 18));
        entity.setSupportTiming(cursor.getInt(offset + 19));
        entity.setVideoTime(cursor.getInt(offset + 20));
        entity.setWaitDuration(cursor.getInt(offset + 21));
        entity.setVideoId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOpDialSwitch(cursor.getInt(offset + 23));
        entity.setSupportWhiteList(cursor.getInt(offset + 24));
        entity.setDeviceType(cursor.getInt(offset + 25));
        entity.setSupportCallPhone(cursor.getInt(offset + 26));
        entity.setSupportMonitor(cursor.getInt(offset + 27));
        entity.setSupportAlarm(cursor.getInt(offset + 28));
        entity.setSupportDisturb(cursor.getInt(offset + 29));
        entity.setSupportSOS(cursor.getInt(offset + 30));
        entity.setSupportSafeArea(cursor.getInt(offset + 31));
        entity.setSupportChat(cursor.getInt(offset + 32));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatGroupDevicesInfo entity, long rowId) {
        // The key is the imei itself, so the SQLite rowId is ignored after insert.
        return entity.getImei();
    }
    
    @Override
    public String getKey(ChatGroupDevicesInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupDevicesInfo entity) {
        // A null imei counts as no key.
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
