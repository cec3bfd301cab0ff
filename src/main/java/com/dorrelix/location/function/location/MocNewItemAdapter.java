/*
 * Feeds a list of DeviceInfo records into a list view, one row per device, showing its name and an
 * avatar loaded by Glide. Rows reuse recycled views through a ViewHolder kept in the view's tag.
 * refresh swaps in a new list and redraws, and an optional listener receives the tapped row's
 * index.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrelix.location.R;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocNewItemAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied, and must be non-null because getCount calls size on
     * it.
     */
    private List<DeviceInfo> types;

    private Context context;

    public void setAtItemClickListener( AtItemClickListener atItemClickListener ) {
        this.atItemClickListener = atItemClickListener;
    }

    private AtItemClickListener atItemClickListener;

    public MocNewItemAdapter(List<DeviceInfo> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.types.size();
    }

    @Override
    public Object getItem(int position) {
        return this.types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row reads its
        // holder back from the tag instead of repeating the lookups.
        if ( convertView == null ) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.moc_new_list_item, null);

            holder.textView = (TextView) convertView.findViewById(R.id.tv_window_child);
            holder.childImg = (RoundedImageView) convertView.findViewById(R.id.iv_window_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == types.size()) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            llp.bottomMargin = llp.bottomMargin + DisplayUtil.dip2px(context, context.getResources().getDimension(R.dimen.dp_10));
            holder.textView.setLayoutParams(llp);
        }
        // The listener fires when the row is tapped.
        if ( this.atItemClickListener != null ) {
            // Copied into a final local because the anonymous listener captures it. A row recycled
            // while no listener is set keeps whatever click handler it was given earlier.
            final int clickedPosition = position;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Checked again at tap time because the listener field may have been set to
                    // null after this row was bound.
                    if ( atItemClickListener != null ) {
                        atItemClickListener.itemClick(clickedPosition);
                    }
                }
            });
        }
        holder.textView.setText(this.types.get(position).getName());
        try {
            // The sex value picks both the placeholder and the error image: "1" gives the boy
            // avatar, and any other value gives the girl avatar. A null sex throws
            // NullPointerException here, and the catch below then loads the boy avatar instead.
            Glide.with(context).load(this.types.get(position).getImage()).apply(new RequestOptions().placeholder(this.types.get(position).getSex().equals("1")
                    ? R.drawable.icon_boy_head_portrait :R.drawable.icon_girl_head_portrait).error(this.types.get(position).getSex().equals("1") ? R.drawable.icon_boy_head_portrait :R.drawable.icon_girl_head_portrait)).into(holder.childImg);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Picasso.with(context).load(R.drawable.icon_boy_head_portrait).fit().into(holder.childImg);
        }
        return convertView;
    }

    /**
     * Replaces the list reference and asks the list view to redraw its rows from the new data.
     */
    public void refresh( List<DeviceInfo> data ) {
        this.types = data;
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        private TextView textView;
        private RoundedImageView childImg;
    }

    public interface AtItemClickListener {
        void itemClick( int position );
    }
}
