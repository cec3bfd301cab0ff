/*
 * Feeds DeviceInfo rows into the shared BaseAdapter, using one item layout for every view type and
 * binding each row through a DeviceListHolder.
 */
package com.dorrelix.mine.function.device;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.lk.baselibrary.dao.DeviceInfo;

class DeviceListAdapter extends BaseAdapter<DeviceInfo> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_item_device;
    }

    @Override
    public BaseHolder<DeviceInfo> createHolder(View view, int viewType) {
        return new DeviceListHolder(view);
    }

}
