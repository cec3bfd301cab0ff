package com.lk.baselibrary.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.SpinnerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of SpinnerPopWindow: one text per row, the selected one highlighted; a tap reports the row.
 */
public class SpinerAdapter extends RecyclerView.Adapter<SpinerAdapter.Holder> {

    private final Context context;
    private List<String> items = new ArrayList<>();
    private int selIndex = -1;
    private SpinnerPopWindow.IOnItemSelectListener listener;

    public SpinerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list becomes an empty one, so getItemCount never fails. Rows redraw only when the
     * caller notifies the adapter afterwards.
     */
    public void refreshData(List<String> items, int selIndex) {
        this.items = items == null ? new ArrayList<String>() : items;
        // A selIndex of -1, or any index outside the list, highlights no row.
        this.selIndex = selIndex;
    }

    public void setItemClickListener(SpinnerPopWindow.IOnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 10 dp in pixels; at density 3.0 this is 30 px, and the side padding is twice that.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.text.setText(items.get(position));
        // The colour is set on every bind because row views are recycled and would otherwise keep
        // the last highlight.
        holder.text.setTextColor(position == selIndex
                ? ContextCompat.getColor(context, R.color.ThemeOrange2) : 0xFF333333);
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                // The current position is read at tap time, not the bound one, since rows can move
                // after binding. It may be RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
