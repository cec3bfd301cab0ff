/*
 * Maps DeviceInfo objects to and from rows of one SQLite table, DEVICE_INFO, through the greenDAO
 * ORM, and uses the IMEI text as the primary key. Four places describe the same 47 columns in the
 * same order: the Properties ordinals, the column list in createTable, the 1-based parameter
 * indices in both bindValues methods, and the 0-based cursor positions in both readEntity methods.
 * A column that is added, removed or moved must be changed in all of them together. Writes go from
 * entity getters into statement parameters, reads go from cursor columns into the constructor or
 * the setters, and key handling always returns the IMEI, never an SQLite row id.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, because that SQL repeats the
     * literal instead of using this constant; renaming one without the others points the DAO at a
     * table that was never created.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, entity field name, primary-key
         * flag and column name. The ordinal is the column's position counted from the cursor
         * offset, and it is one less than the statement bind index. Dial, for example, is ordinal
         * 16: it is bound at index 17 and read at offset + 16. Only this Imei entry has the
         * primary-key flag set to true.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property WatchAlarmClock = new Property(3, String.class, "watchAlarmClock", false, "WATCH_ALARM_CLOCK");
        public final static Property ClassDisable = new Property(4, String.class, "classDisable", false, "CLASS_DISABLE");
        public final static Property SosPhone = new Property(5, String.class, "sosPhone", false, "SOS_PHONE");
        public final static Property ElectronicFence = new Property(6, String.class, "electronicFence", false, "ELECTRONIC_FENCE");
        public final static Property StepRecorder = new Property(7, String.class, "stepRecorder", false, "STEP_RECORDER");
        public final static Property ChatFun = new Property(8, String.class, "chatFun", false, "CHAT_FUN");
        public final static Property LookupFun = new Property(9, String.class, "lookupFun", false, "LOOKUP_FUN");
        public final static Property WatchWiff = new Property(10, String.class, "watchWiff", false, "WATCH_WIFF");
        public final static Property HeartRate = new Property(11, String.class, "heartRate", false, "HEART_RATE");
        public final static Property Temperature = new Property(12, String.class, "temperature", false, "TEMPERATURE");
        public final static Property BloodPressure = new Property(13, String.class, "bloodPressure", false, "BLOOD_PRESSURE");
        public final static Property BloodOxygen = new Property(14, String.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        public final static Property WhiteList = new Property(15, String.class, "whiteList", false, "WHITE_LIST");
        public final static Property Dial = new Property(16, String.class, "dial", false, "DIAL");
        public final static Property TimingSwitch = new Property(17, String.class, "timingSwitch", false, "TIMING_SWITCH");
        public final static Property TelecomVersion = new Property(18, String.class, "telecomVersion", false, "TELECOM_VERSION");
        public final static Property VideoModelName = new Property(19, String.class, "videoModelName", false, "VIDEO_MODEL_NAME");
        public final static Property PhoneCall = new Property(20, String.class, "phoneCall", false, "PHONE_CALL");
        /**
         * Groupid is ordinal 21, so bindValues binds it at parameter 22 and readEntity reads it
         * from offset + 21; the same n / n+1 / offset+n pattern holds for every entry.
         */
        public final static Property Groupid = new Property(21, String.class, "groupid", false, "GROUPID");
        public final static Property Sex = new Property(22, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(23, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(24, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(25, String.class, "weight", false, "WEIGHT");
        public final static Property Phone = new Property(26, String.class, "phone", false, "PHONE");
        public final static Property Owner = new Property(27, String.class, "owner", false, "OWNER");
        /**
         * DeviceType is one of four Integer properties (with Vendor, VideoTime and WaitDuration).
         * They are stored in INTEGER columns, written with bindLong and read back with getInt, so
         * values outside the int range would not survive a round trip.
         */
        public final static Property DeviceType = new Property(28, Integer.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property Model = new Property(29, String.class, "model", false, "MODEL");
        public final static Property Identity = new Property(30, String.class, "identity", false, "IDENTITY");
        public final static Property Openid = new Property(31, String.class, "openid", false, "OPENID");
        public final static Property Vendor = new Property(32, Integer.class, "vendor", false, "VENDOR");
        public final static Property DialSwitch = new Property(33, String.class, "dialSwitch", false, "DIAL_SWITCH");
        public final static Property PositioningInterval = new Property(34, String.class, "positioningInterval", false, "POSITIONING_INTERVAL");
        public final static Property PositioningModelId = new Property(35, String.class, "positioningModelId", false, "POSITIONING_MODEL_ID");
        public final static Property PositioningModelLevel = new Property(36, String.class, "positioningModelLevel", false, "POSITIONING_MODEL_LEVEL");
        public final static Property RejectStrange = new Property(37, String.class, "rejectStrange", false, "REJECT_STRANGE");
        public final static Property OpLightSensor = new Property(38, String.class, "opLightSensor", false, "OP_LIGHT_SENSOR");
        public final static Property LightSensor = new Property(39, String.class, "lightSensor", false, "LIGHT_SENSOR");
        public final static Property GradeName = new Property(40, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property ClassName = new Property(41, String.class, "className", false, "CLASS_NAME");
        public final static Property VirtualFlag = new Property(42, String.class, "virtualFlag", false, "VIRTUAL_FLAG");
        public final static Property VideoTime = new Property(43, Integer.class, "videoTime", false, "VIDEO_TIME");
        public final static Property VideoId = new Property(44, String.class, "videoId", false, "VIDEO_ID");
        public final static Property WaitDuration = new Property(45, Integer.class, "waitDuration", false, "WAIT_DURATION");
        /**
         * This is the last ordinal, 46, which makes 47 columns in all; bind indices therefore run
         * from 1 to 47. CountTimeEndMillions is the only Long property, so it is read with getLong
         * rather than getInt.
         */
        public final static Property CountTimeEndMillions = new Property(46, Long.class, "countTimeEndMillions", false, "COUNT_TIME_END_MILLIONS");
    }


    /**
     * Builds the DAO from table and column metadata alone, without a session; the base class
     * handles statement creation and caching.
     */
    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant used when the DAO belongs to a DaoSession; the session is handed to the base class
     * so that it can be shared with the other DAOs created by the same session.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters. With ifNotExists true the statement starts "CREATE TABLE IF
        // NOT EXISTS "DEVICE_INFO" (", and creating a table that already exists is a no-op. With
        // false it starts "CREATE TABLE "DEVICE_INFO" (", and SQLite raises an error if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's position in the table and must follow the
        // Properties ordinals. IMEI is TEXT PRIMARY KEY NOT NULL, so a row with a NULL IMEI is
        // rejected and a second row with an existing IMEI breaks uniqueness. Every other column is
        // nullable with no default, so a parameter left unbound is stored as NULL. DEVICE_TYPE,
        // VENDOR, VIDEO_TIME, WAIT_DURATION and COUNT_TIME_END_MILLIONS are INTEGER; the rest are
        // TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT," + // 2: image
                "\"WATCH_ALARM_CLOCK\" TEXT," + // 3: watchAlarmClock
                "\"CLASS_DISABLE\" TEXT," + // 4: classDisable
                "\"SOS_PHONE\" TEXT," + // 5: sosPhone
                "\"ELECTRONIC_FENCE\" TEXT," + // 6: electronicFence
                "\"STEP_RECORDER\" TEXT," + // 7: stepRecorder
                "\"CHAT_FUN\" TEXT," + // 8: chatFun
                "\"LOOKUP_FUN\" TEXT," + // 9: lookupFun
                "\"WATCH_WIFF\" TEXT," + // 10: watchWiff
                "\"HEART_RATE\" TEXT," + // 11: heartRate
                "\"TEMPERATURE\" TEXT," + // 12: temperature
                "\"BLOOD_PRESSURE\" TEXT," + // 13: bloodPressure
                "\"BLOOD_OXYGEN\" TEXT," + // 14: bloodOxygen
                "\"WHITE_LIST\" TEXT," + // 15: whiteList
                "\"DIAL\" TEXT," + // 16: dial
                "\"TIMING_SWITCH\" TEXT," + // 17: timingSwitch
                "\"TELECOM_VERSION\" TEXT," + // 18: telecomVersion
                "\"VIDEO_MODEL_NAME\" TEXT," + // 19: videoModelName
                "\"PHONE_CALL\" TEXT," + // 20: phoneCall
                "\"GROUPID\" TEXT," + // 21: groupid
                "\"SEX\" TEXT," + // 22: sex
                "\"BIRTHDAY\" TEXT," + // 23: birthday
                "\"HEIGHT\" TEXT," + // 24: height
                "\"WEIGHT\" TEXT," + // 25: weight
                "\"PHONE\" TEXT," + // 26: phone
                "\"OWNER\" TEXT," + // 27: owner
                "\"DEVICE_TYPE\" INTEGER," + // 28: deviceType
                "\"MODEL\" TEXT," + // 29: model
                "\"IDENTITY\" TEXT," + // 30: identity
                "\"OPENID\" TEXT," + // 31: openid
                "\"VENDOR\" INTEGER," + // 32: vendor
                "\"DIAL_SWITCH\" TEXT," + // 33: dialSwitch
                "\"POSITIONING_INTERVAL\" TEXT," + // 34: positioningInterval
                "\"POSITIONING_MODEL_ID\" TEXT," + // 35: positioningModelId
                "\"POSITIONING_MODEL_LEVEL\" TEXT," + // 36: positioningModelLevel
                "\"REJECT_STRANGE\" TEXT," + // 37: rejectStrange
                "\"OP_LIGHT_SENSOR\" TEXT," + // 38: opLightSensor
                "\"LIGHT_SENSOR\" TEXT," + // 39: lightSensor
                "\"GRADE_NAME\" TEXT," + // 40: gradeName
                "\"CLASS_NAME\" TEXT," + // 41: className
                "\"VIRTUAL_FLAG\" TEXT," + // 42: virtualFlag
                "\"VIDEO_TIME\" INTEGER," + // 43: videoTime
                "\"VIDEO_ID\" TEXT," + // 44: videoId
                "\"WAIT_DURATION\" INTEGER," + // 45: waitDuration
                "\"COUNT_TIME_END_MILLIONS\" INTEGER);"); // 46: countTimeEndMillions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping a table that is
        // not there makes execSQL fail. Either way, a successful drop deletes every stored
        // DeviceInfo row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from one entity for insert or update. Parameter n+1 carries
     * property ordinal n, so the getters are walked in ordinal order from imei at 1 to
     * countTimeEndMillions at 47. A field that is null is skipped instead of being bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Must come first. Nulls are skipped rather than bound, so without the reset a statement
        // reused for a second entity would keep the first entity's value in any parameter the
        // second leaves null. clearBindings sets every parameter back to NULL.
        stmt.clearBindings();
 
        // A null IMEI leaves parameter 1 as NULL, and the NOT NULL primary key then makes the
        // insert fail with a constraint error rather than storing a keyless row.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String watchAlarmClock = entity.getWatchAlarmClock();
        if (watchAlarmClock != null) {
            stmt.bindString(4, watchAlarmClock);
        }
 
        String classDisable = entity.getClassDisable();
        if (classDisable != null) {
            stmt.bindString(5, classDisable);
        }
 
        String sosPhone = entity.getSosPhone();
        if (sosPhone != null) {
            stmt.bindString(6, sosPhone);
        }
 
        String electronicFence = entity.getElectronicFence();
        if (electronicFence != null) {
            stmt.bindString(7, electronicFence);
        }
 
        String stepRecorder = entity.getStepRecorder();
        if (stepRecorder != null) {
            stmt.bindString(8, stepRecorder);
        }
 
        String chatFun = entity.getChatFun();
        if (chatFun != null) {
            stmt.bindString(9, chatFun);
        }
 
        String lookupFun = entity.getLookupFun();
        if (lookupFun != null) {
            stmt.bindString(10, lookupFun);
        }
 
        String watchWiff = entity.getWatchWiff();
        if (watchWiff != null) {
            stmt.bindString(11, watchWiff);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(12, heartRate);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(13, temperature);
        }
 
        // An empty string is not null, so it is bound and stored as an empty TEXT value; only a
        // null getter result turns into SQL NULL.
        String bloodPressure = entity.getBloodPressure();
        if (bloodPressure != null) {
            stmt.bindString(14, bloodPressure);
        }
 
        String bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindString(15, bloodOxygen);
        }
 
        String whiteList = entity.getWhiteList();
        if (whiteList != null) {
            stmt.bindString(16, whiteList);
        }
 
        String dial = entity.getDial();
        if (dial != null) {
            stmt.bindString(17, dial);
        }
 
        String timingSwitch = entity.getTimingSwitch();
        if (timingSwitch != null) {
            stmt.bindString(18, timingSwitch);
        }
 
        String telecomVersion = entity.getTelecomVersion();
        if (telecomVersion != null) {
            stmt.bindString(19, telecomVersion);
        }
 
        String videoModelName = entity.getVideoModelName();
        if (videoModelName != null) {
            stmt.bindString(20, videoModelName);
        }
 
        String phoneCall = entity.getPhoneCall();
        if (phoneCall != null) {
            stmt.bindString(21, phoneCall);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(22, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(24, birthday);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(25, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(26, weight);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(27, phone);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(28, owner);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A deviceType of 3, for example,
        // becomes 3L at parameter 29, the position for ordinal 28.
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(29, deviceType);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(30, model);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(31, identity);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(32, openid);
        }
 
        // Vendor, ordinal 32, follows the same unbox-and-widen path into parameter 33.
        Integer vendor = entity.getVendor();
        if (vendor != null) {
            stmt.bindLong(33, vendor);
        }
 
        String dialSwitch = entity.getDialSwitch();
        if (dialSwitch != null) {
            stmt.bindString(34, dialSwitch);
        }
 
        String positioningInterval = entity.getPositioningInterval();
        if (positioningInterval != null) {
            stmt.bindString(35, positioningInterval);
        }
 
        String positioningModelId = entity.getPositioningModelId();
        if (positioningModelId != null) {
            stmt.bindString(36, positioningModelId);
        }
 
        String positioningModelLevel = entity.getPositioningModelLevel();
        if (positioningModelLevel != null) {
            stmt.bindString(37, positioningModelLevel);
        }
 
        String rejectStrange = entity.getRejectStrange();
        if (rejectStrange != null) {
            stmt.bindString(38, rejectStrange);
        }
 
        String opLightSensor = entity.getOpLightSensor();
        if (opLightSensor != null) {
            stmt.bindString(39, opLightSensor);
        }
 
        String lightSensor = entity.getLightSensor();
        if (lightSensor != null) {
            stmt.bindString(40, lightSensor);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(41, gradeName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(42, className);
        }
 
        String virtualFlag = entity.getVirtualFlag();
        if (virtualFlag != null) {
            stmt.bindString(43, virtualFlag);
        }
 
        // VideoTime is ordinal 43, bound at 44; the Integer to long widening cannot overflow.
        Integer videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindLong(44, videoTime);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(45, videoId);
        }
 
        Integer waitDuration = entity.getWaitDuration();
        if (waitDuration != null) {
            stmt.bindLong(46, waitDuration);
        }
 
        // The Long is unboxed and bound as-is at parameter 47, the last one. Any parameter number
        // past 47 would fail, because the statement has exactly 47 columns to fill.
        Long countTimeEndMillions = entity.getCountTimeEndMillions();
        if (countTimeEndMillions != null) {
            stmt.bindLong(47, countTimeEndMillions);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload line for line, but for Android's native
     * SQLiteStatement, which greenDAO uses when it works on a raw Android statement instead of its
     * own wrapper. Both overloads must bind the same values at the same indices; if they drift
     * apart, rows written by the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Same reason as in the other overload: a reused statement would otherwise carry over
        // values for fields that are null on this entity.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String watchAlarmClock = entity.getWatchAlarmClock();
        if (watchAlarmClock != null) {
            stmt.bindString(4, watchAlarmClock);
        }
 
        String classDisable = entity.getClassDisable();
        if (classDisable != null) {
            stmt.bindString(5, classDisable);
        }
 
        String sosPhone = entity.getSosPhone();
        if (sosPhone != null) {
            stmt.bindString(6, sosPhone);
        }
 
        String electronicFence = entity.getElectronicFence();
        if (electronicFence != null) {
            stmt.bindString(7, electronicFence);
        }
 
        String stepRecorder = entity.getStepRecorder();
        if (stepRecorder != null) {
            stmt.bindString(8, stepRecorder);
        }
 
        String chatFun = entity.getChatFun();
        if (chatFun != null) {
            stmt.bindString(9, chatFun);
        }
 
        String lookupFun = entity.getLookupFun();
        if (lookupFun != null) {
            stmt.bindString(10, lookupFun);
        }
 
        String watchWiff = entity.getWatchWiff();
        if (watchWiff != null) {
            stmt.bindString(11, watchWiff);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(12, heartRate);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(13, temperature);
        }
 
        String bloodPressure = entity.getBloodPressure();
        if (bloodPressure != null) {
            stmt.bindString(14, bloodPressure);
        }
 
        String bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindString(15, bloodOxygen);
        }
 
        String whiteList = entity.getWhiteList();
        if (whiteList != null) {
            stmt.bindString(16, whiteList);
        }
 
        String dial = entity.getDial();
        if (dial != null) {
            stmt.bindString(17, dial);
        }
 
        String timingSwitch = entity.getTimingSwitch();
        if (timingSwitch != null) {
            stmt.bindString(18, timingSwitch);
        }
 
        String telecomVersion = entity.getTelecomVersion();
        if (telecomVersion != null) {
            stmt.bindString(19, telecomVersion);
        }
 
        String videoModelName = entity.getVideoModelName();
        if (videoModelName != null) {
            stmt.bindString(20, videoModelName);
        }
 
        String phoneCall = entity.getPhoneCall();
        if (phoneCall != null) {
            stmt.bindString(21, phoneCall);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(22, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(24, birthday);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(25, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(26, weight);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(27, phone);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(28, owner);
        }
 
        // Integer unboxed to long at parameter 29, matching DeviceType ordinal 28 in the
        // DatabaseStatement overload.
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(29, deviceType);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(30, model);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(31, identity);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(32, openid);
        }
 
        Integer vendor = entity.getVendor();
        if (vendor != null) {
            stmt.bindLong(33, vendor);
        }
 
        String dialSwitch = entity.getDialSwitch();
        if (dialSwitch != null) {
            stmt.bindString(34, dialSwitch);
        }
 
        String positioningInterval = entity.getPositioningInterval();
        if (positioningInterval != null) {
            stmt.bindString(35, positioningInterval);
        }
 
        String positioningModelId = entity.getPositioningModelId();
        if (positioningModelId != null) {
            stmt.bindString(36, positioningModelId);
        }
 
        String positioningModelLevel = entity.getPositioningModelLevel();
        if (positioningModelLevel != null) {
            stmt.bindString(37, positioningModelLevel);
        }
 
        String rejectStrange = entity.getRejectStrange();
        if (rejectStrange != null) {
            stmt.bindString(38, rejectStrange);
        }
 
        String opLightSensor = entity.getOpLightSensor();
        if (opLightSensor != null) {
            stmt.bindString(39, opLightSensor);
        }
 
        String lightSensor = entity.getLightSensor();
        if (lightSensor != null) {
            stmt.bindString(40, lightSensor);
        }
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(41, gradeName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(42, className);
        }
 
        String virtualFlag = entity.getVirtualFlag();
        if (virtualFlag != null) {
            stmt.bindString(43, virtualFlag);
        }
 
        Integer videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindLong(44, videoTime);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(45, videoId);
        }
 
        Integer waitDuration = entity.getWaitDuration();
        if (waitDuration != null) {
            stmt.bindLong(46, waitDuration);
        }
 
        // Long column at parameter 47, the final binding, identical to the other overload.
        Long countTimeEndMillions = entity.getCountTimeEndMillions();
        if (countTimeEndMillions != null) {
            stmt.bindLong(47, countTimeEndMillions);
        }
    }

    /**
     * Reads only the key column. The IMEI is ordinal 0, so it sits at offset + 0. offset is where
     * this entity's columns start in the cursor row: 0 for a plain select of this table, larger
     * when other columns come first. A NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the DeviceInfo constructor parameter
        // order exactly. Swapping two String columns would compile and silently mix up the fields.
        // Each column is checked with isNull before it is read, because Cursor.getInt returns 0
        // for NULL and would turn a missing number into a real 0. For example, at offset 0 a NULL
        // in column 28 gives deviceType null, while a stored 2 gives Integer 2.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // watchAlarmClock
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classDisable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sosPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // electronicFence
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stepRecorder
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chatFun
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lookupFun
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // watchWiff
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // heartRate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // temperature
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bloodPressure
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bloodOxygen
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // whiteList
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dial
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // timingSwitch
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // telecomVersion
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // videoModelName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // phoneCall
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // groupid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sex
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // birthday
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // height
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // weight
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // phone
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // owner
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // deviceType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // model
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // identity
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // openid
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // vendor
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // dialSwitch
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // positioningInterval
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // positioningModelId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // positioningModelLevel
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // rejectStrange
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // opLightSensor
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // lightSensor
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // gradeName
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // className
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // virtualFlag
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // videoTime
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // videoId
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // waitDuration
            cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46) // countTimeEndMillions
        );
        // Returns a newly built object holding all 47 column values from the current cursor row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // In-place variant that overwrites every field of an existing object, the IMEI included,
        // from the row starting at offset. A NULL column clears the matching field to null rather
        // than keeping its old value. The column positions match the constructor-based readEntity.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWatchAlarmClock(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassDisable(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSosPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setElectronicFence(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStepRecorder(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChatFun(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLookupFun(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWatchWiff(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeartRate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTemperature(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBloodPressure(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBloodOxygen(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWhiteList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDial(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTimingSwitch(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTelecomVersion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideoModelName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPhoneCall(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGroupid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSex(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBirthday(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHeight(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWeight(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPhone(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOwner(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // getInt returns a primitive, which is boxed into Integer for the setter; the isNull guard
        // is what lets a NULL column become null instead of 0.
        entity.setDeviceType(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setModel(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIdentity(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOpenid(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // vendor is read from offset + 32 with getInt, the position bound at parameter 33 on
        // write.
        entity.setVendor(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setDialSwitch(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPositioningInterval(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPositioningModelId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPositioningModelLevel(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRejectStrange(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOpLightSensor(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLightSensor(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setGradeName(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setClassName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setVirtualFlag(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setVideoTime(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setVideoId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setWaitDuration(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        // getLong for the only Long column, at offset + 46. With offset 0 that is column 46, the
        // last column of the table.
        entity.setCountTimeEndMillions(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // rowId is ignored because the key is the IMEI text, not the SQLite row id. The key after
        // an insert is simply the IMEI the entity already held and that bindValues wrote to
        // parameter 1.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeviceInfo entity) {
        // A null entity yields a null key instead of an exception, so callers can pass a possibly
        // absent entity here.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        // True only when the IMEI is non-null, so an empty-string IMEI still counts as a key.
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // object.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated and
        // refreshed in place, which is the path that uses the setter-based readEntity above.
        return true;
    }
    
}
