package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.rails.RailsActivity;
import com.dorrelix.location.function.railslist.RailsListActivity;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older fence list: swipe a fence away, add one, rename one in the older circle editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OldFenceListTest extends LocationTestBase {

    @Test
    public void deletesAddsAndRenamesFences() throws Exception {
        JsonObject home = fence("Home");
        fence("School");
        RailsListActivity activity = launch(RailsListActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        SwipeMenuRecyclerView list = activity.findViewById(R.id.swipe_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Radius: 500 m", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_rails_radius)).getText().toString());

        // Swipe "School" away.
        list.smoothOpenRightMenu(1);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete");
        await(() -> server.store.list("rails").size() == 1 && list.getAdapter().getItemCount() == 1);

        // "Add" opens the fence editor for this watch.
        click(activity.findViewById(R.id.btn_titlebar_right));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditRalisActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(IMEI, add.getStringExtra("query_deviceid"));

        // A tap opens "Home" in the older editor; it is saved under a new name.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        RailsActivity editor = launch(RailsActivity.class, shadowOf(activity).getNextStartedActivity());
        EditText name = editor.findViewById(R.id.et_name);
        assertEquals("Home", name.getText().toString());
        name.setText("Grandma");
        click(editor.findViewById(R.id.btn_titlebar_right));
        await(() -> "Grandma".equals(home.get("name").getAsString()));
        await(() -> "Grandma".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_rails_name)).getText().toString()));
    }
}
