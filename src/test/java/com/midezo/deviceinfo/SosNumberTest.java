package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The SOS numbers the server holds are listed; an edited number is saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class SosNumberTest extends DeviceInfoTestBase {

    @Test
    public void editedSosNumberIsSaved() {
        List<JsonObject> sos = server.store.list("sos:" + IMEI);
        JsonObject record = new JsonObject();
        record.addProperty("imeiSosId", "51");
        record.addProperty("imei", IMEI);
        record.addProperty("sosPhoneOne", "13811112222");
        sos.add(record);

        ActivityController<SosNumberActivity> controller = Robolectric.buildActivity(SosNumberActivity.class).setup();
        SosNumberActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.sos_number_rv_list);
        await(() -> shows(activity, "13811112222"));
        assertEquals(3, list.getAdapter().getItemCount());

        EditText second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.lk.baselibrary.R.id.et_value);
        second.setText("13933334444");
        clickTitleRight(activity);

        await(activity::isFinishing);
        assertEquals("51", str(record, "imeiSosId"));
        assertEquals("13811112222", str(record, "sosPhoneOne"));
        assertEquals("13933334444", str(record, "sosPhoneTwo"));
        assertEquals("", str(record, "sosPhoneThree"));
        assertTrue(sos.size() == 1);
    }
}
