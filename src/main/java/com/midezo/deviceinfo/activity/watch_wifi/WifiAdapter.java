/*
 * RecyclerView adapter that shows one row per WiFiInfo, with the SSID as its text. Rows are
 * inflated from layout_wifi_item and their TextView is found by ButterKnife in Holder. A tap on a
 * row passes that row's WiFiInfo to the OnWifiItemClick listener, if one is set. refreshWifi swaps
 * in a new list and redraws every row.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.bean.WiFiInfo;

import java.util.List;

/**
 * wifi 列表适配器
 */
public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.Holder> {

    /**
     * Held by reference, not copied, and may be null; getItemCount reports 0 for null.
     */
    private List<WiFiInfo> scanResultList;
    private Context context;
    private OnWifiItemClick onWifiItemClick;

    public WifiAdapter(Context context, List<WiFiInfo> scanResultList) {
        this.context = context;
        this.scanResultList = scanResultList;
    }

    public void setOnWifiItemClick(OnWifiItemClick onWifiItemClick) {
        this.onWifiItemClick = onWifiItemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_wifi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Guard for an empty or null list; with getItemCount returning 0 in those cases this is
        // not normally reached.
        if (scanResultList == null || scanResultList.isEmpty()) {
            return;
        }
        final WiFiInfo scanResult = scanResultList.get(position);
        // A null entry returns without setting text or a click listener, so the holder keeps
        // whatever it was last bound to.
        if (scanResult == null) {
            return;
        }
        holder.tvWifi.setText(scanResult.getSsid());
        // The click handler captures the WiFiInfo bound now but reads onWifiItemClick at click
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onWifiItemClick) {
                    onWifiItemClick.wifiItemClick(scanResult);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null == scanResultList) ? 0 : scanResultList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds all visible rows;
     * there is no per-item change notification.
     */
    public void refreshWifi(List<WiFiInfo> scanResultList) {
        this.scanResultList = scanResultList;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class; ButterKnife.bind fills tvWifi through
     * WifiAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wifiname)
        TextView tvWifi;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWifiItemClick {
        void wifiItemClick(WiFiInfo wifi);
    }
}
