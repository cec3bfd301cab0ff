/*
 * Keeps the views of one locus list row, looked up once when the holder is created so binding a
 * row only sets their text and image.
 */
package com.dorrelix.location.function.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.R;

abstract class BaseLocusHolder extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public TextView tvLocusAddress;
    public ImageView ivPoint;
    public TextView tvremainTime;

    /**
     * findViewById gives null for an id missing from the row layout, leaving that field null.
     */
    public BaseLocusHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_locus_time);
        tvLocusAddress = itemView.findViewById(R.id.tv_locus_address);
        ivPoint = itemView.findViewById(R.id.iv_locus_point);
        tvremainTime = itemView.findViewById(R.id.tv_locus_remain_time);
    }
}
