package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrelix.mine.function.device.DevicesActivity;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest extends MineTestBase {

    /**
     * The stored watches are listed (one without a photo, an empty image address); a watch opens
     * its detail, "Add" opens the QR scanner.
     */
    @Test
    public void listsTheWatchesAndOpensTheirDetail() {
        DeviceInfo watch = new DeviceInfo();
        watch.setImei("860000000000001");
        watch.setName("Tom's watch");
        watch.setPhone("13700000000");
        watch.setImage("");
        watch.setOpenid(openid);
        GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insertOrReplaceInTx(watch);

        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(text(root, "Phone: 13700000000"));

        click(text(root, "Tom's watch"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity", detail.getComponent().getClassName());
        assertEquals("860000000000001", detail.getStringExtra("imei"));

        click(text(root, "Add"));
        assertEquals("com.midezo.adddevice.activity.qr_code.QrCodeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
