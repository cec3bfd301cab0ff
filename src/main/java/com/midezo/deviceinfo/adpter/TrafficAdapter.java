/*
 * Shows traffic records in a RecyclerView, each row holding a formatted time and a content text
 * from the TrafficBean at that position. A null list counts as zero rows, and refresh swaps in a
 * new list and redraws every row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DateUtils;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.ViewHolder> {
    private List<TrafficResponse.TrafficBean> trafficBeans;
    private Context context;

    public TrafficAdapter(List<TrafficResponse.TrafficBean> trafficBeans, Context context) {
        this.trafficBeans = trafficBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_traffic_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding when there is no data, which matches getItemCount returning zero for a
        // null list.
        if (trafficBeans == null || trafficBeans.isEmpty()) return;
        TrafficResponse.TrafficBean bean = trafficBeans.get(position);
        // The bean's timestamp is first converted to a long, then formatted for display.
        holder.tvTrafficTime.setText(DateUtils.forMatToTraffic(DateFormatUtils.stamp2Long(bean.getTimestamp())));
        holder.tvTrafficContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return trafficBeans == null ? 0 : trafficBeans.size();
    }

    /**
     * Keeps the given list by reference and rebinds all rows, so a null list empties the view.
     */
    public void refresh(List<TrafficResponse.TrafficBean> trafficBeans) {
        this.trafficBeans = trafficBeans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_traffic_time)
        TextView tvTrafficTime;
        @BindView(R.id.tv_traffic_content)
        TextView tvTrafficContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
