/*
 * Lists HomeContactInfo entries in home_family_item rows, showing each entry's number, name and
 * phone. A click or long-click on a row's rl_holder_contact view goes to listeners supplied by the
 * screen, together with that screen's rvList, which is reached by casting the adapter's context to
 * HomeContactActivity. VH caches the views it looks up by id in a SparseArray, so each text view
 * is searched for only once per holder. refresh replaces the list and redraws every row.
 */
package com.midezo.deviceinfo.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;
import com.lk.baselibrary.dao.HomeContactInfo;

import java.util.List;

public class HomeContactGroupItemAdapter extends RecyclerView.Adapter<HomeContactGroupItemAdapter.VH>{
    /**
     * Never null-checked: getItemCount calls size() directly, so this list must be non-null
     * whenever the RecyclerView asks for a count.
     */
    private List<HomeContactInfo> mDatas;
    private Context mContext;

    private HomeContactActivity.onItemLongClickListener onItemLongClickListener;
    private HomeContactActivity.onItemClickListener onItemClickListener;


    /**
     * The listener fields are read when the click happens, not at bind time, so a listener set
     * later still reaches rows that are already on screen.
     */
    public void setOnItemlongClickListener(final HomeContactActivity.onItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(final HomeContactActivity.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;


    }

    /**
     * The context has to be a HomeContactActivity: the click handlers cast it to reach rvList, so
     * any other context throws ClassCastException on the first click that has a listener set.
     */
    public HomeContactGroupItemAdapter(List<HomeContactInfo> datas, Context context){
        this.mDatas = datas;
        this.mContext = context;

    }


    @Override
    public void onBindViewHolder(final VH holder, @SuppressLint("RecyclerView") final int position) {

            // Each bind replaces the row's previous listeners. The position captured here is the
            // one from bind time, so after inserts or removals that are not followed by a rebind,
            // it can refer to a different entry.
            holder.itemView.findViewById(R.id.rl_holder_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "onClick: devtag2222");
                    Log.d("TAG", "onClick: devtag07171"+position);
                    if (onItemClickListener != null) {
                       onItemClickListener.onItemClick((((HomeContactActivity)mContext).rvList), holder.itemView, position);
                        Log.d("TAG", "onClick: devtag0717");
                    }

                }
            });

            holder.itemView.findViewById(R.id.rl_holder_contact).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true, consuming the long press, only when a listener is set;
                    // otherwise false reports the press as not handled.
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick((((HomeContactActivity)mContext).rvList), holder.itemView, position);
                        return true;
                    }
                    return false;
                }
            });

            // The head view is filled through the same TextView cast as the other two views, so
            // address_book_riv_head has to be a TextView or a subclass of it in the layout.
            holder.setText(R.id.address_book_riv_head, mDatas.get(position).getNumber());
            holder.setText(R.id.address_book_tv_name, mDatas.get(position).getName());
            holder.setText(R.id.address_book_tv_phone_number, mDatas.get(position).getPhone());

        Log.d("TAG", "onBindViewHolder: devtag0717"+mDatas.get(position).getNumber()+mDatas.get(position).getName()+mDatas.get(position).getPhone());
    }



    @Override
    public int getItemCount() {
        Log.d("TAG", "getItemCount: devtag0717"+mDatas.size());
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_family_item, parent, false);

        //holder是每个itemView
        VH viewHolder = new VH(convertView);
        convertView.findViewById(R.id.rl_holder_contact);
        return viewHolder;

    }

    public static class VH extends RecyclerView.ViewHolder{
        private SparseArray<View> mViews;
        //获取每个convertView
        private View mConvertView;
        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<View>();
        }

        /**
         * Inflates any layout into a new VH; this is the only way to build one outside the class,
         * because the constructor is private.
         */
        public static VH get(ViewGroup parent,int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,
                    false);
            return new VH(itemView);
        }

        /**
         * Returns the cached view for an id, searching the row on first use. A null result is
         * stored too, but null reads as not cached, so a missing id is searched for again on every
         * call. The cast to T is unchecked, so a wrong type fails at the caller.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if(view ==null){
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        public void setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
        }



    }

    /**
     * Keeps the given list reference and redraws all rows; it must not be null, for the same
     * reason as mDatas.
     */
    public void refresh(List<HomeContactInfo> datas){
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }
}
