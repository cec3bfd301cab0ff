package com.lk.baselibrary.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it makes existing databases run onUpgrade, which in
     * DevOpenHelper drops every table and its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every table here must also appear in dropAllTables and be registered in the constructor,
        // or it is left out of create, drop or session lookups.
        ChatGroupContactInfoDao.createTable(db, ifNotExists);
        ChatGroupDevicesInfoDao.createTable(db, ifNotExists);
        ChatMessageDao.createTable(db, ifNotExists);
        ChatUnplayDao.createTable(db, ifNotExists);
        CourseGroupDao.createTable(db, ifNotExists);
        CourseV2Dao.createTable(db, ifNotExists);
        DeviceHeartRecordDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DeviceLocationDao.createTable(db, ifNotExists);
        DeviceTemperatureRecordDao.createTable(db, ifNotExists);
        HistoryRemarkDao.createTable(db, ifNotExists);
        HomeContactInfoDao.createTable(db, ifNotExists);
        JuHuoDeviceInfoDao.createTable(db, ifNotExists);
        LessonTimeDao.createTable(db, ifNotExists);
        LocalMessageDao.createTable(db, ifNotExists);
        OwnedDevicesInfoDao.createTable(db, ifNotExists);
        SosNumberDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        VoiceRemindInfoDao.createTable(db, ifNotExists);
        watchinfoDao.createTable(db, ifNotExists);
        WhiteContactInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops every table listed in createAllTables, so all stored rows are lost.
        ChatGroupContactInfoDao.dropTable(db, ifExists);
        ChatGroupDevicesInfoDao.dropTable(db, ifExists);
        ChatMessageDao.dropTable(db, ifExists);
        ChatUnplayDao.dropTable(db, ifExists);
        CourseGroupDao.dropTable(db, ifExists);
        CourseV2Dao.dropTable(db, ifExists);
        DeviceHeartRecordDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DeviceLocationDao.dropTable(db, ifExists);
        DeviceTemperatureRecordDao.dropTable(db, ifExists);
        HistoryRemarkDao.dropTable(db, ifExists);
        HomeContactInfoDao.dropTable(db, ifExists);
        JuHuoDeviceInfoDao.dropTable(db, ifExists);
        LessonTimeDao.dropTable(db, ifExists);
        LocalMessageDao.dropTable(db, ifExists);
        OwnedDevicesInfoDao.dropTable(db, ifExists);
        SosNumberDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        VoiceRemindInfoDao.dropTable(db, ifExists);
        watchinfoDao.dropTable(db, ifExists);
        WhiteContactInfoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file, creating it or upgrading it through DevOpenHelper on first
        // use.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so the rest of the code uses the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO class used by a DaoSession needs a registerDaoClass call here; its config is
        // built from daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatGroupContactInfoDao.class);
        registerDaoClass(ChatGroupDevicesInfoDao.class);
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(ChatUnplayDao.class);
        registerDaoClass(CourseGroupDao.class);
        registerDaoClass(CourseV2Dao.class);
        registerDaoClass(DeviceHeartRecordDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DeviceLocationDao.class);
        registerDaoClass(DeviceTemperatureRecordDao.class);
        registerDaoClass(HistoryRemarkDao.class);
        registerDaoClass(HomeContactInfoDao.class);
        registerDaoClass(JuHuoDeviceInfoDao.class);
        registerDaoClass(LessonTimeDao.class);
        registerDaoClass(LocalMessageDao.class);
        registerDaoClass(OwnedDevicesInfoDao.class);
        registerDaoClass(SosNumberDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(VoiceRemindInfoDao.class);
        registerDaoClass(watchinfoDao.class);
        registerDaoClass(WhiteContactInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same key returns the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a new database file. false means CREATE TABLE fails if a table already
            // exists.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a missing table from aborting the upgrade. onCreate then
            // rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
