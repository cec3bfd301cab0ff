package com.dorrelix.mine.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holder bound with ButterKnife; the whole row is its click target.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Fields are bound here, before any bindData. Every row gets this holder as its click
     * listener.
     */
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public abstract void bindData(T t);

    /**
     * Does nothing by default; subclasses override it to handle row taps.
     */
    @Override
    public void onClick(View v) {
    }
}
