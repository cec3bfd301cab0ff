package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.activity.contact.EditHomeFamilyActivity;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A family number is added, edited and deleted, and its key is free again; the list shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class FamilyNumberTest extends DeviceInfoTestBase {

    @Test
    public void familyNumberIsAddedEditedAndDeleted() {
        List<JsonObject> family = server.store.list("family:" + IMEI);
        ActivityController<HomeContactActivity> home = Robolectric.buildActivity(HomeContactActivity.class).setup();
        await(() -> home.get().findViewById(R.id.append_family).isClickable());

        click(home.get().findViewById(R.id.append_family));
        Intent add = shadowOf(home.get()).getNextStartedActivity();
        EditHomeFamilyActivity edit = Robolectric.buildActivity(EditHomeFamilyActivity.class, add).setup().get();
        type(edit, R.id.editname, "Grandpa");
        type(edit, R.id.editphone, "13700001111");
        ((Spinner) edit.findViewById(R.id.spin_one)).setSelection(1);
        click(edit.findViewById(R.id.save_family));
        await(edit::isFinishing);
        assertEquals(1, family.size());
        assertEquals("2", str(family.get(0), "number"));

        home.pause().resume();
        await(() -> shows(home.get(), "Grandpa"));
        RecyclerView list = home.get().findViewById(R.id.contact_rv_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_holder_contact));
        edit = Robolectric.buildActivity(EditHomeFamilyActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        type(edit, R.id.editname, "Grandma");
        click(edit.findViewById(R.id.save_family));
        await(edit::isFinishing);
        assertEquals("Grandma", str(family.get(0), "name"));
        assertEquals("13700001111", str(family.get(0), "phone"));

        home.pause().resume();
        await(() -> shows(home.get(), "Grandma"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_holder_contact).performLongClick();
        clickInDialog(home.get().getString(R.string.sure));
        await(() -> shows(home.get(), home.get().getString(R.string.family_empty)) && home.get().findViewById(R.id.append_family).isClickable());
        assertTrue(family.isEmpty());

        // The deleted number's shortcut key is free for a new one.
        click(home.get().findViewById(R.id.append_family));
        edit = Robolectric.buildActivity(EditHomeFamilyActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        type(edit, R.id.editname, "Grandma");
        type(edit, R.id.editphone, "13700002222");
        ((Spinner) edit.findViewById(R.id.spin_one)).setSelection(1);
        click(edit.findViewById(R.id.save_family));
        await(edit::isFinishing);
        assertEquals("2", str(family.get(0), "number"));
        assertEquals("Grandma", str(family.get(0), "name"));
    }
}
