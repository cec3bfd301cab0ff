/*
 * Fills a grid of cells, each with an image and a label, taking image resource ids and names from
 * two parallel arrays. The label at one selected index is drawn in an orange theme colour and
 * every other label in black. Views are recycled through a ViewHolder kept in each view's tag.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GridViewAdapter extends BaseAdapter {
    private int[] unclick_map;
    private String[] name_arr;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted cell. It starts at 0, so the first cell is highlighted until
     * setClickPosition is called.
     */
    private int position;
    private Context context;

    public GridViewAdapter(int[] unclick_map, String[] name_arr, Context context) {
        this.unclick_map = unclick_map;
        this.name_arr = name_arr;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This only stores the index. Cells show the new colour when the grid next calls getView for
     * them.
     */
    public void setClickPosition(int position) {
        this.position = position;
    }


    @Override
    public int getCount() {
        // The count comes from the image array, so name_arr needs at least as many entries, or
        // getView throws ArrayIndexOutOfBoundsException.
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
            convertView = inflater.inflate(R.layout.item_gridview_img, null);
        }
        ViewHolder viewHolder = ViewHolder.getHolder(convertView);

            viewHolder.imageView.setImageResource(getItem(position));

        // Both branches set a colour because a recycled view keeps the colour of the cell it last
        // showed. For example, with index 2 selected, a view reused from cell 2 to show cell 5
        // would otherwise stay orange.
        if (this.position == position) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.ThemeOrange2));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHolder.tvName.setText(name_arr[position]);
        return convertView;
    }

    static class ViewHolder {
        RoundedImageView imageView;
        TextView tvName;

        public ViewHolder(View view) {
            imageView = (RoundedImageView) view.findViewById(R.id.gv_item);
            tvName = (TextView) view.findViewById(R.id.tv_item_name);

        }

        public static ViewHolder getHolder(View convertView) {
            // The tag is null on a freshly inflated view, so the holder is built once per view and
            // its findViewById lookups are skipped when the view is reused.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (null == holder) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

}
