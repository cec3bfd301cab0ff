/*
 * A RecyclerView adapter that shows a circular head portrait for each DeviceInfo. onBindViewHolder
 * picks a girl or boy default image from the sex field and has Picasso load the remote image over
 * it. Each tap on a portrait reports the bound position to the registered listener. autoClick on a
 * holder simulates a tap, then reports position 0 and refreshes the whole list.
 */
package com.sydetia.studentcard.guard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetia.studentcard.guard.R;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import io.bugtags.ui.view.rounded.CircleImageView;

import java.util.List;

public class MyRecyclerView extends RecyclerView.Adapter<MyRecyclerView.MyViewHolder> {
    private Context mContext;
    private List<DeviceInfo> devs;
    private MyRecyclerViewItemOnClickListener listener;

    public interface MyRecyclerViewItemOnClickListener {

        void onClick(int pos);

    }

    public MyRecyclerView(Context mContext, List<DeviceInfo> devs) {
        this.mContext = mContext;
        this.devs = devs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent only supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_fragment_home, parent, false);
        final ViewParent viewParent = view.getParent();
        // If the inflated view already has a parent, that parent is emptied before the view goes
        // into a holder.
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeAllViews();
        }
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
        }

        /**
         * Needs a listener to be set: performClick runs the bound image listener with this row's
         * position, then onClick(0) is called directly, so the listener can be called twice.
         */
        public void autoClick() {
            imageView.performClick();
            listener.onClick(0);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With no devices at all, the girl portrait is shown.
        if (devs == null || devs.size() == 0) {
            Picasso.with(mContext).load(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
        } else {
            DeviceInfo deviceInfo = devs.get(position);
            if (deviceInfo == null) {
                Picasso.with(mContext).load(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
            } else {
                String headImageUrl = deviceInfo.getImage();
                // A blank URL such as "  " becomes null, so Picasso shows the placeholder instead
                // of rejecting an empty path.
                if (headImageUrl != null && headImageUrl.trim().isEmpty()) {
                    headImageUrl = null;
                }
                // A missing or empty sex uses the girl portrait, "0" uses it too, and any other
                // value, e.g. "1", uses the boy portrait.
                if (deviceInfo.getSex() == null || TextUtils.isEmpty(deviceInfo.getSex())) {
                    Picasso.with(mContext).load(headImageUrl).placeholder(R.drawable.icon_girl_head_portrait)
                            .error(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
                } else {
                    if (deviceInfo.getSex().equals("0")) {
                        Picasso.with(mContext).load(headImageUrl).placeholder(R.drawable.icon_girl_head_portrait).error(R.drawable.icon_girl_head_portrait).noFade().fit().into(holder.imageView);
                    } else {
                        Picasso.with(mContext).load(headImageUrl).placeholder(R.drawable.icon_boy_head_portrait).error(R.drawable.icon_boy_head_portrait).noFade().fit().into(holder.imageView);
                    }
                }
            }
        }
        // The position is fixed at bind time, but the listener field is read on each tap, so a
        // listener set later still receives taps.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return devs == null ? 0 : devs.size();
    }

    public void setListener(MyRecyclerViewItemOnClickListener l) {
        this.listener = l;
    }

}
