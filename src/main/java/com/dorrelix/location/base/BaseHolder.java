package com.dorrelix.location.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row: binds its views with ButterKnife and hears clicks on the whole row.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseHolder(View itemView) {
        super(itemView);
        // Views are bound before the click listener is set, so bindData finds them bound.
        ButterKnife.bind(this, itemView);
        // The row is its own click listener; onClick does nothing unless a subclass overrides it.
        itemView.setOnClickListener(this);
    }

    public abstract void bindData(T data);

    @Override
    public void onClick(View view) {
    }
}
