package com.lk.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.sydetia.studentcard.guard.JianyouWatchApplicatiion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {

    private static UserInfo user() {
        UserInfo info = new UserInfo();
        info.setOpenid("openid-1");
        info.setAccessToken("token-1");
        info.setName("Mum");
        info.setStatus(2);
        info.setIsAdmin(true);
        return info;
    }

    private static DeviceInfo device(String imei) {
        DeviceInfo device = new DeviceInfo();
        device.setImei(imei);
        device.setName("Watch");
        device.setGroupid("group-1");
        device.setVendor(1);
        device.setVideoTime(60);
        return device;
    }

    /** The application starts, and what a login stores is read back from the database. */
    @Test
    public void loginDataSurvivesAFreshCache() {
        // The check fails early if the test application is not the watch app, whose component
        // supplies the cache and the DAO manager.
        assertTrue(RuntimeEnvironment.getApplication() instanceof JianyouWatchApplicatiion);
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        DaoSession session = MyApplication.getAppComponent().getGreenDaoManager().getSession();

        UserInfo info = user();
        session.getUserInfoDao().insertOrReplaceInTx(info);
        cache.setUser(info);
        cache.updateDevice(device("860000000000001"));

        // A new DataCache has no copy in memory, so everything it returns must come from the
        // database.
        DataCache fresh = new DataCache(GreenDaoManager.getInstance());
        UserInfo user = fresh.getUser();
        assertEquals("token-1", user.getAccessToken());
        assertEquals("Mum", user.getName());
        assertEquals(2, user.getStatus());
        assertTrue(user.getIsAdmin());
        DeviceInfo device = fresh.getDevice();
        assertEquals("860000000000001", device.getImei());
        assertEquals("group-1", device.getGroupid());
        assertEquals(Integer.valueOf(60), device.getVideoTime());
        // A new session skips the first session's cached entities, so this proves the row is
        // really stored.
        assertEquals(user.getOpenid(),
                GreenDaoManager.getInstance().getNewSession().getUserInfoDao().load("openid-1").getOpenid());
    }

    /** Empty answers are not cached; the vendor is forced on the cached device only. */
    @Test
    public void emptyAnswersAreNotCachedAndVendorStaysOutOfTheDatabase() {
        DataCache cache = new DataCache(GreenDaoManager.getInstance());
        // On an empty database the user is null, but the device is an empty DeviceInfo rather than
        // null.
        assertNull(cache.getUser());
        assertNull(cache.getDevice().getImei());

        DaoSession session = GreenDaoManager.getInstance().getSession();
        session.getUserInfoDao().insert(user());
        session.getDeviceInfoDao().insert(device("860000000000002"));

        // The same cache now answers with the rows inserted after its empty reads, so an empty
        // answer was never kept.
        assertNotNull(cache.getUser());
        assertEquals("860000000000002", cache.getDevice().getImei());
        // The cached device reports vendor 20000 although the row was inserted with 1; a new
        // session shows the stored row still holds 1.
        assertEquals(Integer.valueOf(20000), cache.getDevice().getVendor());
        assertEquals(Integer.valueOf(1),
                GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load("860000000000002").getVendor());
    }
}
