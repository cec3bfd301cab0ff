/*
 * Lists EditNoDisturbBean key/value pairs, one holder_edit_no_disturb row each, building on
 * BaseAdapter, which supplies mData and mInflater. Callers read and change a row's value by
 * position through getItemValue and setItemValue; the setter writes into the bean itself and
 * redraws only that row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.edit_no_disturb.EditNoDisturbBean;
import com.midezo.deviceinfo.base.adapter.BaseAdapter;

import java.util.List;

public class EditNoDisturbAdapter extends BaseAdapter<EditNoDisturbBean> {

    private static final int NORMAL_VIEW_TYPE = 0;
    private static final int DAY_VIEW_TYPE = 1;

    Context context;

    public EditNoDisturbAdapter(Context context, List<EditNoDisturbBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int viewType) {
        return new EditNoDisturbHolder(mInflater.inflate(R.layout.holder_edit_no_disturb, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
        // The base bind runs first; the cast assumes every holder came from getHolder, which only
        // ever builds EditNoDisturbHolder.
        super.onBindViewHolder(holder, position);
        EditNoDisturbHolder editNoDisturbHolder = (EditNoDisturbHolder) holder;
        // Row 0 hides its key and value. Other positions make them visible again, so a recycled
        // holder from row 0 shows its views at other positions.
        if(position==0){
            editNoDisturbHolder.mTvKey.setVisibility(View.GONE);
            editNoDisturbHolder.mTvValue.setVisibility(View.GONE);
        } else {
            editNoDisturbHolder.mTvKey.setVisibility(View.VISIBLE);
            editNoDisturbHolder.mTvValue.setVisibility(View.VISIBLE);
        }
        // Text is set even on row 0, where both views are hidden, so the data stays in place if
        // visibility changes.
        editNoDisturbHolder.mTvKey.setText(mData.get(position).getKey());
        editNoDisturbHolder.mTvValue.setText(mData.get(position).getValue());
    }

    public String getItemValue(int position) {
        return mData.get(position).getValue();
    }

    /**
     * Changes the bean in mData in place; a position outside the list makes List.get throw before
     * anything is redrawn.
     */
    public void setItemValue(int position, String value) {
        mData.get(position).setValue(value);
        notifyItemChanged(position);
    }

    /**
     * Its two fields are filled from the row view by id, tv_key and tv_value.
     */
    class EditNoDisturbHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        EditNoDisturbHolder(View view) {
            super(view);
        }
    }
}
