/*
 * Keeps the current device and user in memory, loading each from the GreenDao database the first
 * time it is read and serving the cached object afterwards. setDevice and setUser replace the
 * cached objects only. updateDevice writes the device to the database before caching it.
 * getGroupid reads both caches, so it can trigger either load.
 */
package com.lk.baselibrary;

import android.text.TextUtils;
import android.util.Log;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

public class DataCache {

    private DeviceInfo device;
    private UserInfo user;

    private GreenDaoManager greenDaoManager;

    public DataCache(GreenDaoManager greenDaoManager) {
        this.greenDaoManager = greenDaoManager;
    }

    public DeviceInfo getDevice() {
        if (device == null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
            // An empty table yields a fresh, uncached DeviceInfo, so every later call queries
            // again until a row exists.
            if (deviceInfos.size() <= 0) {
                return new DeviceInfo();
            }
            // The vendor override applies only to a row loaded here, not to the empty fallback or
            // to devices given to setDevice.
            device = deviceInfos.get(deviceInfos.size() - 1);
            device.setVendor(20000);
        }
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public UserInfo getUser() {
        if (user == null) {
            // A null result leaves the cache empty, so the next call queries again.
            user = greenDaoManager.getSession().getUserInfoDao().queryBuilder().limit(1).unique();
            Log.e("TAG","getUser="+user);
        }
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
        Log.e("TAG","setUser="+user);
    }

    /** The family group is the current watch's; the user's when the watch has none. */
    public String getGroupid() {
        String groupid = getDevice().getGroupid();
        // Example: device group "" and user group "g1" gives "g1"; with no user, the device's
        // empty value is returned as is.
        return TextUtils.isEmpty(groupid) && getUser() != null ? getUser().getGroupid() : groupid;
    }

    public void updateDevice(DeviceInfo deviceInfo) {
        // The write comes first, so if it throws, the cache keeps the previous device.
        greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(deviceInfo);
        setDevice(deviceInfo);
    }

    @Override
    public String toString() {
        if (user != null && device != null) {
            return "user:" + user.toString() + " device:" + device.toString();
        }
        return super.toString();
    }

}
