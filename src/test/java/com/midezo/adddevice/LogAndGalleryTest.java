package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.midezo.adddevice.activity.log.LogActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Ticked log files reach the server. A code is read from a picture from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class LogAndGalleryTest extends AddDeviceTestBase {

    @Test
    public void tickedLogFileIsUploaded() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "lksh/log");
        dir.mkdirs();
        Files.write(new File(dir, "crash-1.log").toPath(), "boot failed".getBytes(StandardCharsets.UTF_8));
        LogActivity logs = Robolectric.buildActivity(LogActivity.class).setup().get();
        RecyclerView list = logs.findViewById(R.id.rv_log_files);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        CheckBox tick = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_checkBox);
        tick.setPressed(true);
        click(tick);
        click(logs.findViewById(R.id.btn_upload));
        await(() -> !server.store.list("logs").isEmpty());

        assertEquals("boot failed", str(server.store.list("logs").get(0), "content"));
        assertEquals("888888888888", str(server.store.list("logs").get(0), "mac"));
    }

    @Test
    public void healthCodeIsReadFromAGalleryPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[200 * 200];
        qr("health:Leo:green").getPixels(pixels, 0, 200, 0, 0, 200, 200);
        image.setRGB(0, 0, 200, 200, pixels, 0, 200);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        ImageIO.write(image, "png", picture);
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent().putExtra("FROM_STUDENT_INFO", true)).setup().get();

        click(scan.findViewById(R.id.qrcode_btn_from_file));
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(scan::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("health:Leo:green", shadowOf(scan).getResultIntent().getStringExtra("RESULT"));
    }
}
