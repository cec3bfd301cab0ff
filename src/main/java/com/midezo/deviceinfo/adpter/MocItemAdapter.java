/*
 * Shows a list of strings, one text row per string, in an AdapterView. Each row view keeps its
 * TextView in a tag holder, so a recycled row skips findViewById.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

import java.util.List;

public class MocItemAdapter extends BaseAdapter {
    private List<String> types;
    private Context context;

    public MocItemAdapter(List<String> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when the list has no recycled view to hand over. Otherwise
        // the holder stored in the tag gives the TextView directly.
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mocborad_window_item_layout, viewGroup, false);
            viewHolder.textView = (TextView) view.findViewById(R.id.tv_child_header);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The text is set on every call, so a reused row always shows the string for position i.
        viewHolder.textView.setText(types.get(i));
        return view;
    }

    public class ViewHolder {
        private TextView textView;
    }
}
