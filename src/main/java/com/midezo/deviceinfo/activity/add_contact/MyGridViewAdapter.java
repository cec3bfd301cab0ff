/*
 * Grid adapter that shows an image and a caption in each cell, taking image resource ids from
 * unclick_map and captions from name_arr at the same index. The caption of the cell whose index
 * was last given to setClickPosition is coloured orange. Views are recycled through a ViewHolder
 * kept in each cell's tag.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midezo.deviceinfo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int[] unclick_map;
    private String[] name_arr;
    /**
     * Index of the highlighted cell. It defaults to 0, so the first cell is highlighted until
     * setClickPosition is called.
     */
    private int position;

    public MyGridViewAdapter(int[] unclick_map,String[] name_arr,Context context) {
        this.unclick_map = unclick_map;
        this.name_arr = name_arr;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index. The highlight moves when getView runs again, for example after
     * notifyDataSetChanged.
     */
    public void setClickPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        // The cell count follows unclick_map, so name_arr must be at least as long or getView
        // throws for the extra indices.
        return unclick_map.length;
    }

    @Override
    public Integer getItem(int position) {
        return unclick_map[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_img,null);
        }
        // Reuses the holder cached in the view's tag, so findViewById runs once per inflated view.
        ViewHolder holder = ViewHolder.getHolder(convertView);
        holder.imageView.setImageResource(getItem(position));
        // 设置选中状态
        if(this.position == position){
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.ThemeOrange2));
        }else{
            // Resetting to black is needed because a recycled view may still carry the orange from
            // another position.
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.tvName.setText(name_arr[position]);
        return convertView;
    }

    static class ViewHolder {
        RoundedImageView imageView;
        TextView tvName;

        public ViewHolder(View rootView) {
            imageView = rootView.findViewById(R.id.gv_item);
            tvName = rootView.findViewById(R.id.tv_item_name);
        }

        public static ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

}
