/*
 * Swipe-menu RecyclerView adapter that shows one RailsListHolder per Rails in a list it holds by
 * reference.
 */
package com.dorrelix.location.function.railslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

class RailsListAdapter extends SwipeMenuAdapter<RailsListHolder> {
    private List<Rails> mRailsList;

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_item_rails, parent, false);
    }

    @Override
    public RailsListHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new RailsListHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RailsListHolder holder, int position) {
        holder.bindData(mRailsList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is usable before setData is called.
        return mRailsList == null ? 0 : mRailsList.size();
    }

    /**
     * Keeps the caller's list, so later edits to it by the presenter show up after the matching
     * notify call.
     */
    public void setData(List<Rails> railsList) {
        mRailsList = railsList;
    }
}
