package com.midezo.deviceinfo.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter over mData whose holders are bound with ButterKnife; subclasses make the holder
 * (getHolder) and fill it (onBindViewHolder).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    protected Context context;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.mData = data;
        // The inflater comes from the given context, so layouts inflate with that context's theme.
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract BaseViewHolder getHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getHolder(parent, viewType);
    }

    /**
     * Does nothing here; subclasses override it to fill the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty one rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Shows the given list (the adapter keeps that list, it does not copy it).
     */
    public void setItemDataList(List<T> data) {
        this.mData = data;
        // Redraws every row, since no per-row change is known.
        notifyDataSetChanged();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binds the holder's annotated view fields, so a subclass holder needs no findViewById
            // calls.
            ButterKnife.bind(this, itemView);
        }
    }
}
