/*
 * Adapts Sim entries into rows that all use one item layout, whatever the view type, with each row
 * backed by a SimListHolder.
 */
package com.dorrelix.mine.function.sim;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Sim;

class SimListAdapter extends BaseAdapter<Sim> {
    @Override
    public BaseHolder<Sim> createHolder(View view, int viewType) {
        return new SimListHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_simple_item;
    }
}
