/*
 * Lists whitelist contacts in a RecyclerView, each row showing the name and phone number of the
 * WhiteContact at that position. The view holder finds its views once when it is created, and
 * binding only sets the two texts. The round head image is looked up but not filled by this
 * adapter.
 */
package com.midezo.deviceinfo.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.bean.WhiteContact;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WhiteContactsAdapter extends RecyclerView.Adapter<WhiteContactsAdapter.VH> {

    /**
     * Kept by reference, so the caller's later changes show once the adapter is notified.
     */
    private List<WhiteContact> mDatas;
    private Context mContext;// 上下文对象


    public WhiteContactsAdapter(List<WhiteContact> mDatas, Context context) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(VH holder, @SuppressLint("RecyclerView") final int position) {
        final WhiteContact data = mDatas.get(position);
        holder.mNameTv.setText(data.getName());
        holder.mPhoneNumberTv.setText(data.getPhone());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_white_contacts_view, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        private RoundedImageView mHeadImageView;
        private TextView mNameTv;
        private TextView mPhoneNumberTv;

        /**
         * Private, yet the enclosing adapter can still call it in onCreateViewHolder because VH is
         * nested inside it.
         */
        private VH(View itemView) {
            super(itemView);
            mHeadImageView = (RoundedImageView) itemView.findViewById(R.id.address_book_riv_head);
            mNameTv = (TextView) itemView.findViewById(R.id.address_book_tv_name);
            mPhoneNumberTv = (TextView) itemView.findViewById(R.id.address_book_tv_phone_number);
        }
    }
}
