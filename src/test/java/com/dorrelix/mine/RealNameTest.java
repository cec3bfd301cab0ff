package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrelix.mine.function.real_name_auth.RealNameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends MineTestBase {

    /** Picks a photo from the album for one side of the ID card, crops it and shows it. */
    private static void addPhoto(RealNameActivity activity, int side, File photo) {
        click(activity.findViewById(side));
        // Position 1 of the source list is the album choice.
        ListView sources = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // performItemClick needs a row view, so one is built from the adapter.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The file URI is returned as the album's result, and the activity then starts a crop
        // request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The cropper class is loaded from the name in the crop intent.
        Activity cropper = Robolectric.buildActivity(pickCropper(crop), crop).setup().get();
        click(text(cropper.getWindow().getDecorView(), "Crop"));
        // The cropper's own result is sent back as the answer to the crop request.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Depth-first, with the root itself included. The first match wins.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> pickCropper(Intent crop) {
        try {
            return (Class<? extends Activity>) Class.forName(crop.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Name, ID number and both ID photos go to the server; the screen then shows the pending review. */
    @Test
    public void photosAndSubmit() throws Exception {
        // Granted up front so the photo flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 400 x 250 JPEG is enough of an image to pick and crop.
            Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Waits for the screen's initial certification request so its answer does not arrive
        // mid-test.
        waitFor(() -> server.last("/getway/certification/" + openid) != null);
        addPhoto(activity, R.id.iv_idcard_up, photo);
        addPhoto(activity, R.id.iv_idcard_down, photo);
        ((EditText) activity.findViewById(R.id.tv_real_name)).setText("Li Mei");
        ((EditText) activity.findViewById(R.id.tv_real_idcard)).setText("11010119900307002X");
        click(activity.findViewById(R.id.btn_real_name_submit));
        waitFor(() -> !server.store.list(MineRoutes.REAL_NAME).isEmpty());
        JsonObject sent = server.store.list(MineRoutes.REAL_NAME).get(0);
        assertEquals("Li Mei", sent.get("realName").getAsString());
        assertEquals("11010119900307002X", sent.get("IDCard").getAsString());
        // The photo field carries "image2:" and a positive number, not the image data.
        assertTrue(sent.get("image2").getAsString().matches("image2:[1-9][0-9]*"));

        // A new screen reads the saved submission: pending text, the name filled in, submit
        // disabled.
        RealNameActivity again = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        Button submit = again.findViewById(R.id.btn_real_name_submit);
        waitFor(() -> "Submitted, waiting for review".equals(submit.getText().toString()));
        assertEquals("Li Mei", ((EditText) again.findViewById(R.id.tv_real_name)).getText().toString());
        assertFalse(submit.isEnabled());
    }
}
