/*
 * Binds one geofence record (Rails) to a row of the school guardian list and forwards the row's
 * button taps. ButterKnife fills the view fields in the constructor. bindData then writes the
 * record's name, shape, radius, property, address, times, week and status into those views, and
 * attaches click handlers that report the bound record. Callers register the delete, edit and
 * status callbacks through the setters. The handlers read those fields at tap time, so a callback
 * set after binding still receives the tap.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.Date2Utils;

import java.util.HashMap;

public class WatchOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies the format string and colours that bindData resolves.
     */
    private Context context;

    private OnDeleteBtnClickListener onDeleteBtnClickListener;

    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener onDeleteBtnClickListener) {
        this.onDeleteBtnClickListener = onDeleteBtnClickListener;
    }

    private OnStatusBtnClickListener onStatusBtnClickListener;

    public void setOnStatusBtnClickListener(OnStatusBtnClickListener onStatusBtnClickListener) {
        this.onStatusBtnClickListener = onStatusBtnClickListener;
    }

    private OnEditBtnClickListener onEditBtnClickListener;

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    @BindView(R2.id.tv_rails_tag)
    TextView tvRailsTag;
    @BindView(R2.id.tv_rails_type)
    TextView tvRailsType;
    @BindView(R2.id.tv_circle_border)
    TextView tvCircleBorder;
    @BindView(R2.id.tv_ralis_talk)
    TextView tvRalisTalk;
    @BindView(R2.id.tv_ralis_property)
    TextView tvRailsProperty;
    @BindView(R2.id.tv_rails_show_address)
    TextView tvRailsShowAddress;

    @BindView(R2.id.tv_status_show_ralis)
    TextView tvStatusShowRails;
    @BindView(R2.id.iv_status_show_ralis)
    ImageView ivStatusShowRalis;
    @BindView(R2.id.tv_edit_ralis)
    TextView tvEditRalis;
    @BindView(R2.id.iv_edit_ralis)
    ImageView ivEditRalis;
    @BindView(R2.id.tv_delete_ralis)
    TextView tvDeleteRalis;
    @BindView(R2.id.iv_delete_ralis)
    ImageView ivDeleteRalis;
    @BindView(R2.id.ll_status_ralis)
    LinearLayout statusLl;
    @BindView(R2.id.ll_edit_ralis)
    LinearLayout editRalisLl;
    @BindView(R2.id.ll_delete_ralis)
    LinearLayout deleteLl;
    @BindView(R2.id.tv_radils_start)
    TextView tvStart;
    @BindView(R2.id.tv_radils_end)
    TextView tvEnd;

    /**
     * The record most recently passed to bindData.
     */
    private Rails rails;


    /**
     * The view fields are null until ButterKnife.bind runs, so the listener calls below must come
     * after it.
     */
    public WatchOptionHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

        deleteLl.setOnClickListener(this);
        editRalisLl.setOnClickListener(this);
        statusLl.setOnClickListener(this);
    }

    /**
     * Takes its text from the given record. Type "1" shows the circle label plus the radius
     * formatted through module_location_safety_range, and any other type shows the polygon label
     * with empty radius text. Property "1" shows the safe area label, and any other value shows
     * the danger area label.
     */
    public void bindData(HashMap<Integer, Boolean> integerBooleanHashMap, Rails cards, int position) {
        this.rails = cards;
        tvRailsTag.setText(cards.getName());
        //"1":表示圆形   其余表示多边形
        tvRailsType.setText("1".equals(cards.getType()) ? "圆形" : "多边形");
        // The radius line is set to empty for non-circles rather than left alone, so a recycled
        // row never keeps another record's radius.
        tvCircleBorder.setText("1".equals(cards.getType()) ? String.format(context.getString(R.string.module_location_safety_range), cards.getRadius()) : "");
        tvRailsProperty.setText("1".equals(cards.getProperty()) ? "安全区域" : "危险区域");
        tvRailsShowAddress.setText(cards.getAddress());
        tvStart.setText(cards.getStartTime());
        tvEnd.setText(cards.getEndTime());
        // The raw week value is handed to Date2Utils to produce the displayed text.
        tvRalisTalk.setText(Date2Utils.getFormatWeekWithoutLF(cards.getWeek()));
        // Only statuses "1" and "0" update the icon, label and colour. Any other status leaves
        // these views as the previous bind left them.
        if ("1".equals(cards.getStatus())) {
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            tvStatusShowRails.setText(R.string.module_location_is_enabled);
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));
        } else if ("0".equals(cards.getStatus())) {
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            tvStatusShowRails.setText(R.string.module_location_enabled);
        }
        // Each handler captures the cards parameter, so a tap reports the record bound at that
        // moment. If no callback has been set, the tap does nothing.
        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteBtnClickListener != null)
                    onDeleteBtnClickListener.onDeleteBtnClickListener(cards);
            }
        });
        editRalisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditBtnClickListener != null) {
                    onEditBtnClickListener.onEditBtnClickListener(cards);
                }
            }
        });
        statusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusBtnClickListener != null) {
                    onStatusBtnClickListener.onStatusBtnClickListener(cards);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClickListener(Rails cards);
    }

    public interface OnStatusBtnClickListener {
        void onStatusBtnClickListener(Rails cards);
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClickListener(Rails cards);
    }
}
