/*
 * A BaseAdapter over Parcelable items that declares its own holder type, DeviceDataHolder.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.midezo.deviceinfo.base.adapter.BaseAdapter;

import java.util.List;

public class DeviceDataAdapter extends BaseAdapter<Parcelable> {


    public DeviceDataAdapter(Context context, List<Parcelable> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Adds nothing to BaseViewHolder; it only passes the row view to the base constructor.
     */
    public class DeviceDataHolder extends BaseViewHolder{

        public DeviceDataHolder(View view) {
            super(view);
        }
    }
}
