/*
 * Supplies the item layout and holder for Service rows. The view type is ignored, so every row
 * uses the same layout and a ServiceListHolder.
 */
package com.dorrelix.mine.function.service;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

/**
 * 客服热线
 */

class ServiceListAdapter extends BaseAdapter<Service> {
    @Override
    public BaseHolder<Service> createHolder(View itemView, int viewType) {
        return new ServiceListHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_item_service;
    }
}
