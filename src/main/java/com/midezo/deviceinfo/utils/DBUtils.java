/*
 * Clears every greenDAO table in the session, then keeps only the cached user with group, creator
 * and admin flag cleared, drops the cached device, and writes the user row back.
 */
package com.midezo.deviceinfo.utils;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;

public class DBUtils {
    public static void deleteAllDeviceWithoutUser(DaoSession session, DataCache dataCache) {

        //重置
        for (AbstractDao dao : session.getAllDaos())
            dao.deleteAll();
        UserInfo userInfo = dataCache.getUser();
        //清除设备相关id
        userInfo.setGroupid(null);
        userInfo.setCreatorid(null);
        userInfo.setIsAdmin(false);
        dataCache.setUser(userInfo);
        dataCache.setDevice(null);
        session.getUserInfoDao().insertOrReplaceInTx(userInfo);
    }
}
