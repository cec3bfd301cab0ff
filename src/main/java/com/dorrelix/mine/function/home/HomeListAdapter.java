package com.dorrelix.mine.function.home;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Mine;

/**
 * Every row uses one layout and one holder; viewType is ignored.
 */
class HomeListAdapter extends BaseAdapter<Mine> {
    @Override
    public BaseHolder<Mine> createHolder(View itemView, int viewType) {
        return new HomeListHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_simple_item;
    }
}
