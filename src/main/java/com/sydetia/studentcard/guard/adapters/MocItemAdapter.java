/*
 * Fills an AdapterView with one row per DeviceInfo, showing its name and a head image loaded by
 * Glide. getView reuses rows through a ViewHolder kept in the view's tag and sets a tap listener
 * when one is registered. If the Glide request throws NullPointerException, it falls back to a
 * default portrait through Picasso. refresh swaps the list reference and redraws.
 */
package com.sydetia.studentcard.guard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydetia.studentcard.guard.R;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.dao.DeviceInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocItemAdapter extends BaseAdapter {

    private AtItemClickListener atItemClickListener;

    public interface AtItemClickListener {
        void itemClick(int position);
    }

    private Context context;
    private List<DeviceInfo> types;

    public MocItemAdapter(List<DeviceInfo> types, Context context) {
        this.types = types;
        this.context = context;
    }

    public void setAtItemClickListener(AtItemClickListener atItemClickListener) {
        this.atItemClickListener = atItemClickListener;
    }

    @Override
    public int getCount() {
        // The list must not be null; neither this nor getItem checks it.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {

        private RoundedImageView childImg;


        private TextView textView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the XML root's layout attributes are not turned into
            // layout params here; the holder is kept in the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.moc_list_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_window_child);
            viewHolder.childImg = convertView.findViewById(R.id.iv_window_child);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only when the position equals the list size is the text view's bottom margin increased,
        // by the dp_10 dimension passed through dip2px.
        if (position == types.size()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.textView
                    .getLayoutParams();
            layoutParams.bottomMargin += DisplayUtil.dip2px(context,
                    context.getResources().getDimension(R.dimen.dp_10));
            viewHolder.textView.setLayoutParams(layoutParams);
        }
        // The listener is attached only if one is set when the row is drawn; a listener set later
        // reaches rows on their next getView.
        if (atItemClickListener != null) {
            // Reports the row's position to the listener when the row is tapped.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    atItemClickListener.itemClick(position);
                }
            });
        }
        viewHolder.textView.setText(types.get(position).getName());
        try {
            // Sex "1" picks the boy portrait as placeholder and error image; any other non-null
            // value picks the girl portrait.
            Glide.with(context)
                    .load(types.get(position).getImage())
                    .apply(new RequestOptions()
                    .placeholder(types.get(position).getSex().equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .error(types.get(position).getSex().equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)).into(viewHolder.childImg);
        }catch (NullPointerException npe){
            // A null sex makes equals throw and lands here; the row then shows the boy portrait
            // through Picasso.
            npe.printStackTrace();
            Picasso.with(context).load(R.drawable.icon_boy_head_portrait).fit().into(viewHolder.childImg);
        }
        return convertView;
    }

    public void refresh(List<DeviceInfo> types) {
        // Only the reference is replaced, so the adapter and the caller now share the same list.
        this.types = types;

        notifyDataSetChanged();
    }
}
