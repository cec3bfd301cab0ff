package com.dorrelix.location.dao;

import android.content.Context;

import com.dorrelix.location.dao.gen.DaoMaster;
import com.dorrelix.location.dao.gen.DaoSession;
import com.lk.baselibrary.MyApplication;

/**
 * Opens the location cache database (fences, track points, track days) once per running
 * application and hands out its session.
 */
public class DaoManager {

    private static final String DB_NAME = "location.db";

    /**
     * volatile, so a thread that checks outside the lock sees a fully built instance.
     */
    private static volatile DaoManager instance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private DaoManager() {
        mContext = MyApplication.getContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
        // Opens or creates the file on the calling thread. A schema version change drops every
        // table through DevOpenHelper.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoManager getInstance() {
        // Rebuilt when the application context is no longer the one the database was opened with.
        // The second check under the lock keeps two threads from both building one.
        if (instance == null || instance.mContext != MyApplication.getContext()) {
            synchronized (DaoManager.class) {
                if (instance == null || instance.mContext != MyApplication.getContext()) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
