/*
 * Shows a list of family members, each with a relationship avatar, a name and a selection mark,
 * and keeps a selected flag for each list position. The flags live in statusMap, keyed by
 * position. The constructor seeds them only when option is "add" or "subtract", and refresh adds
 * any that are missing. onBindViewHolder reads the flag to pick the mark image. The row's click
 * listener flips the flag and then reports the position to the registered OnMemeberItemClick.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;

public class AddOrSubtractAdapter extends RecyclerView.Adapter<AddOrSubtractAdapter.Holder> {

    private Context context;
    private List<VideoFamilyResponse.UuidListBean> familyMemebers;
    /**
     * Avatar images indexed by relationship_image_id minus one, so ids 1 to 9 map to indexes 0 to
     * 8.
     */
    private int[] relationShipHeadersSelecteds = new int[]{
            R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_relative_head_portrait,
    };

    /**
     * Flags are keyed by list index, not by member, so a flag stays with its index when the list
     * is replaced.
     */
    private HashMap<Integer, Boolean> statusMap;
    private String option;
    private OnMemeberItemClick onMemeberItemClick;

    /**
     * The status map is built here from the initial list; refresh() adds a state for any position
     * that has none.
     */
    public AddOrSubtractAdapter(Context context, List<VideoFamilyResponse.UuidListBean> familyMemebers, String option) {
        this.context = context;
        this.familyMemebers = familyMemebers;
        this.option = option;
        initStatusMap(option);
    }

    public void setOnMemeberItemClick(OnMemeberItemClick onMemeberItemClick) {
        this.onMemeberItemClick = onMemeberItemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_add_family_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard only matters if a
        // bind still arrives.
        if (familyMemebers == null || familyMemebers.size() == 0) {
            return;
        }
        final VideoFamilyResponse.UuidListBean uuidListBean = familyMemebers.get(position);

        // Example: relationship_image_id 1 selects index 0. An id of 0 or above 9 throws
        // ArrayIndexOutOfBoundsException.
        holder.rivFamilyHeader.setImageResource(relationShipHeadersSelecteds[uuidListBean.getRelationship_image_id() - 1]);
        holder.tvFamilyMemeber.setText(uuidListBean.getRelationship());

        // Unboxing throws NullPointerException if this position has no entry, which happens
        // when option was neither "add" nor "subtract".
        boolean select = statusMap.get(position);
        if (select) {
            holder.ivAddOrSubtractFamily.setImageResource(R.drawable.icon_click_select_contact);
        } else {
            holder.ivAddOrSubtractFamily.setImageResource(R.drawable.icon_unclick_select_contact);
        }

        // The listener captures the position from this bind, so a tap reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This unboxing fails in the same way as above if the position has no entry.
                // Example: a stored false becomes true, and then the callback receives the
                // position.
                if (statusMap.get(position)) {
                    statusMap.put(position, false);
                } else {
                    statusMap.put(position, true);
                }

                if (onMemeberItemClick != null) {
                    onMemeberItemClick.memeberItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (familyMemebers == null) ? 0 : familyMemebers.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_or_subtract_family)
        ImageView ivAddOrSubtractFamily;
        @BindView(R.id.riv_family_header)
        RoundedImageView rivFamilyHeader;
        @BindView(R.id.tv_family_memeber)
        TextView tvFamilyMemeber;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both known options seed every position with false. A null option throws NullPointerException
     * at equals whenever the list is non-null.
     */
    private void initStatusMap(String option) {
        statusMap = new HashMap<Integer, Boolean>();
        if (familyMemebers == null) {
            return;
        }
        if (option.equals("add")) {
            for (int i = 0; i < familyMemebers.size(); i++) {
                statusMap.put(i, false);
            }
        } else if (option.equals("subtract")) {
            for (int i = 0; i < familyMemebers.size(); i++) {
                statusMap.put(i, false);
            }
        }
    }

    /**
     * Replaces the list and keeps existing toggle states keyed to their old positions; positions
     * without a state start unselected.
     */
    public void refresh(List<VideoFamilyResponse.UuidListBean> familyMemebers) {
        this.familyMemebers = familyMemebers;
        if (familyMemebers != null) {
            for (int i = 0; i < familyMemebers.size(); i++) {
                // Example: with states for positions 0 to 2 and a new list of 5 items, only
                // positions 3 and 4 are added as false.
                if (!statusMap.containsKey(i)) {
                    statusMap.put(i, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called after the tapped position's flag has been flipped, and only if a listener was set.
     */
    public interface OnMemeberItemClick {
        void memeberItemClick(int post);
    }
}
