package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;

import java.util.List;

/**
 * The phone's contacts sorted by letter, each with a mark when picked.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<ContactModel> data;
    private OnItemClickListener onItemClickListener;

    public SortAdapter(Context context, List<ContactModel> data) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so a change to it needs a notify call before the view
        // shows it.
        this.data = data;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_sort_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ContactModel model = data.get(position);
        holder.tvName.setText(model.getName());
        holder.tvPhone.setText(model.getPhone());
        holder.ivChoose.setImageResource(model.isChoose() ? R.drawable.icon_click_select_contact : R.drawable.icon_unclick_select_contact);
        // The position is read at click time, because the bound one goes stale when items move. It
        // can be -1 (no position) while the layout updates, so listeners must allow for that.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The position of the first contact under that letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        // Section is a character code, e.g. 'B' is 66. The first hit is the start of the group
        // only if the list is sorted by letter.
        for (int i = 0; i < data.size(); i++) {
            String letters = data.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        final ImageView ivChoose;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_sort_name);
            tvPhone = itemView.findViewById(R.id.tv_sort_phone);
            ivChoose = itemView.findViewById(R.id.iv_sort_choose);
        }
    }
}
