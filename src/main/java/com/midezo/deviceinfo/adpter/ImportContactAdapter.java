/*
 * Lists contacts offered for import in item_import_contact rows; each contact is a map read with
 * the keys "name" and "phone", and each holder gets its two text views through ButterKnife.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.R2;

import java.util.List;
import java.util.Map;

// 导入联系人适配器
public class ImportContactAdapter extends RecyclerView.Adapter<ImportContactAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Must not be null, because getItemCount calls size() directly. A map without one of the keys
     * yields null, which the TextView shows as empty text.
     */
    List<Map<String, String>> mData;

    public ImportContactAdapter(Context context, List<Map<String, String>> list) {
        this.mContext = context;
        this.mData = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_import_contact, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).get("name"));
        holder.tvPhone.setText(mData.get(position).get("phone"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_phone)
        TextView tvPhone;


        /**
         * Binding in the constructor fills tvName and tvPhone before any bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
