package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The fence list: what the server holds, pull to refresh, turning a fence off, deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FenceListTest extends LocationTestBase {

    /**
     * The holder must be laid out first, hence the wait for a non-null holder before each call.
     * The tall h1600dp screen lets every row lay out.
     */
    private static String nameAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_rails_tag)).getText().toString();
    }

    @Test
    public void listsRefreshesTurnsOffAndDeletesFences() throws Exception {
        JsonObject home = fence("Home");
        fence("School");
        // Opened as from the fence tab, not with INTENT_IMEI.
        ChildWatchActivity activity = launch(ChildWatchActivity.class, startedFromTab(R.id.tv_device_fence));
        RecyclerView list = activity.findViewById(R.id.rl_child_watch);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Home", nameAt(list, 0));
        assertEquals("School", nameAt(list, 1));

        // Added only on the server. It appears after the pull to refresh.
        fence("Park");
        ((SmartRefreshLayout) activity.findViewById(R.id.child_watch_refresh)).autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Park", nameAt(list, 2));

        // Turn "Home" off; the saved fence reloads the list from the server (a delete must not
        // race that reload).
        boolean[] reloaded = {false};
        // onChanged records the reload that the save triggers, and the delete below waits for it.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_status_ralis).performClick();
        await(() -> "0".equals(home.get("status").getAsString()));
        await(() -> "Fence Home is off".equals(ShadowToast.getTextOfLatestToast()) && reloaded[0]);

        // Delete "School" after confirming.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_delete_ralis).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_postive).performClick();
        // Fetched once. The wait below relies on this list reflecting the delete.
        List<JsonObject> rails = server.store.list("rails");
        await(() -> rails.size() == 2 && list.getAdapter().getItemCount() == 2);
        // Lets the rebinding finish so the rows show the remaining fences in order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", nameAt(list, 0));
        assertEquals("Park", nameAt(list, 1));
    }

    /** A refresh that finds no fence left shows the empty page, whose tap opens the editor for a new fence. */
    @Test
    public void aRefreshWithNoFenceLeftShowsTheEmptyPage() throws Exception {
        fence("Home");
        ChildWatchActivity activity = launch(ChildWatchActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = activity.findViewById(R.id.rl_child_watch);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        server.store.list("rails").clear();
        ((SmartRefreshLayout) activity.findViewById(R.id.child_watch_refresh)).autoRefresh();
        // ll_refresh_child hidden means the empty page has replaced the list.
        await(() -> activity.findViewById(R.id.ll_refresh_child).getVisibility() == View.GONE);
        click(activity.findViewById(R.id.iv_view_status));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditRalisActivity.class.getName(), add.getComponent().getClassName());
        // The new-fence editor gets the watch's IMEI as query_deviceid.
        assertEquals(IMEI, add.getStringExtra("query_deviceid"));
    }
}
