/*
 * Opens the greenDAO database through the generated DaoMaster.OpenHelper and handles schema
 * version changes. When the new version is higher, onUpgrade drops and recreates each DAO table it
 * lists, so rows in those tables are discarded rather than migrated. In any other case it only
 * makes sure a plain LOCATION table exists. A private helper tests whether a table's stored CREATE
 * statement mentions a given column name by querying sqlite_master.
 */
package com.lk.baselibrary.managers;

import android.content.Context;
import android.database.Cursor;

import com.lk.baselibrary.dao.gen.ChatGroupDevicesInfoDao;
import com.lk.baselibrary.dao.gen.CourseGroupDao;
import com.lk.baselibrary.dao.gen.CourseV2Dao;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DeviceHeartRecordDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.dao.gen.DeviceTemperatureRecordDao;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.dao.gen.HomeContactInfoDao;
import com.lk.baselibrary.dao.gen.JuHuoDeviceInfoDao;
import com.lk.baselibrary.dao.gen.LessonTimeDao;
import com.lk.baselibrary.dao.gen.OwnedDevicesInfoDao;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.utils.LogUtil;

import org.greenrobot.greendao.database.Database;

public class DbHelper extends DaoMaster.OpenHelper {

    /**
     * The name is handed to the greenDAO helper as the database file name.
     */
    public DbHelper(Context context, String name) {
        super(context, name);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // This branch covers every real upgrade, whatever the gap between versions; for example,
        // going from 2 to 5 runs the same drop-and-create sequence as going from 4 to 5.
        if (newVersion > oldVersion) {

            // Passing true makes the drop IF EXISTS and the create IF NOT EXISTS, so the sequence
            // does not fail when a table is absent, such as one added in the new schema.
            DeviceInfoDao.dropTable(db, true);
            DeviceInfoDao.createTable(db, true);
            UserInfoDao.dropTable(db, true);
            UserInfoDao.createTable(db, true);

            HistoryRemarkDao.dropTable(db, true);
            HistoryRemarkDao.createTable(db, true);


            DeviceHeartRecordDao.dropTable(db, true);
            DeviceHeartRecordDao.createTable(db, true);

            DeviceTemperatureRecordDao.dropTable(db, true);
            DeviceTemperatureRecordDao.createTable(db, true);


            JuHuoDeviceInfoDao.dropTable(db, true);
            JuHuoDeviceInfoDao.createTable(db, true);
            HomeContactInfoDao.dropTable(db, true);
            HomeContactInfoDao.createTable(db, true);
            OwnedDevicesInfoDao.dropTable(db, true);
            OwnedDevicesInfoDao.createTable(db, true);
            ChatGroupDevicesInfoDao.dropTable(db, true);
            ChatGroupDevicesInfoDao.createTable(db, true);
            CourseV2Dao.dropTable(db, true);
            CourseV2Dao.createTable(db, true);
            CourseGroupDao.dropTable(db, true);
            CourseGroupDao.createTable(db, true);
            LessonTimeDao.dropTable(db, true);
            LessonTimeDao.createTable(db, true);


        } else {
            // This is reached when newVersion is not greater than oldVersion; LOCATION has no DAO
            // among those listed, so it is created with raw SQL.
            db.execSQL("CREATE TABLE if not exists LOCATION (" +
                    "_id INTEGER primary key autoincrement," +
                    "ISSELECT INTEGER);");

            LogUtil.i("greenDAO", "Create success");
        }
    }




    private boolean checkColumnExists2(Database db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // The match is a case-insensitive LIKE on the whole CREATE statement, so for example
            // "id" also matches a statement that contains only "_id".
            String sql = "select * from sqlite_master where name = ? and sql like ?";
            cursor = db.rawQuery(sql, new String[]{tableName, "%" + columnName + "%"});
            // True only when sqlite_master returns at least one row for that table and pattern.
            result = null != cursor && cursor.moveToFirst();
        } catch (Exception e) {
            // a failed lookup counts as "column not present"
        } finally {
            // Closing in finally releases the cursor even when rawQuery or moveToFirst throws.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}
