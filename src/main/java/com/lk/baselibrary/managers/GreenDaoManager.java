package com.lk.baselibrary.managers;

import android.content.Context;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DaoSession;

/**
 * Opens the app's database once and hands out its sessions: getSession() is the shared session
 * (with its identity cache), getNewSession() a fresh one that reads the tables anew.
 */
public class GreenDaoManager {

    /**
     * Changing this name opens a different, empty database file.
     */
    private static final String DB_NAME = "lksh.db";

    /**
     * Volatile, so the double-checked getInstance hands other threads only a fully built manager.
     */
    private static volatile GreenDaoManager instance;

    private final Context mContext;
    private final DaoMaster mDaoMaster;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        mContext = MyApplication.getContext();
        DbHelper helper = new DbHelper(mContext, DB_NAME);
        // The first caller of getInstance opens the database on its own thread.
        mDaoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * The database belongs to the running application: a new application object (a new process,
     * or a new test) opens it again.
     */
    public static GreenDaoManager getInstance() {
        if (instance == null || instance.mContext != MyApplication.getContext()) {
            synchronized (GreenDaoManager.class) {
                // Checked again inside the lock, so two racing threads don't both build a manager.
                if (instance == null || instance.mContext != MyApplication.getContext()) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public DaoSession getNewSession() {
        return mDaoMaster.newSession();
    }
}
