/*
 * Generic RecyclerView adapter: each subclass supplies a layout id and a holder per view type. The
 * base inflates that layout, builds the holder, and hands each list item to the holder's bindData.
 */
package com.dorrelix.mine.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    private List<T> mTList;

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(viewType), parent, false);
        return createHolder(itemView, viewType);
    }

    public abstract BaseHolder<T> createHolder(View itemView, int viewType);

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.bindData(mTList.get(position));
    }

    public abstract int getItemLayoutResId(int viewType);

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return mTList == null ? 0 : mTList.size();
    }

    public void setData(List<T> list) {
        // Stores the caller's list reference without notifying, so the RecyclerView does not
        // redraw until a notify call is made.
        mTList = list;
    }
}
