/*
 * Shows video family members as square tiles, each with a relationship avatar and a relationship
 * label. Tile size comes from the width passed to the constructor: every bind sets the item's
 * width and height to one fifth of it. The avatar comes from a fixed array, picked by the member's
 * one-based image id, which is held as a string. refresh swaps in a new list and redraws all
 * tiles.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.R2;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

import java.util.List;

public class FamilyVideoAdapter extends RecyclerView.Adapter<FamilyVideoAdapter.Holder> {
    public static final String ADD_VIDEO_MEMEBER = "add_video_memeber";
    public static final String SUBTRACT_VIDEO_MEMEBER = "subtract_video_memeber";

    private List<VideoFamilyResponse.VideoMember> videoMemberList;
    private Context context;
    /**
     * Total width that the tiles split five ways; the constructor always overwrites the -1
     * default.
     */
    private int width = -1;

    /**
     * Nine avatar drawables, indexed by image id minus one, so ids "1" to "9" are in range; the
     * order here fixes which id shows which picture.
     */
    private int[] relationShipHeadersSelecteds = {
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

    public FamilyVideoAdapter(Context context, List<VideoFamilyResponse.VideoMember> videoMemberList,int w) {
        this.context = context;
        this.videoMemberList = videoMemberList;
        this.width = w;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_family_video_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoFamilyResponse.VideoMember videoMember = videoMemberList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Example: a width of 1000 gives 200 by 200 tiles; integer division drops the remainder,
        // so a width of 1003 also gives 200.
        layoutParams.width = width/5;
        layoutParams.height = width/5;
        holder.itemView.setLayoutParams(layoutParams);

        // The id "3" selects index 2. A non-numeric id makes parseInt throw NumberFormatException,
        // and an id outside 1..9 throws ArrayIndexOutOfBoundsException.
        holder.ivFamilyItemHeader.setImageResource(relationShipHeadersSelecteds[Integer.parseInt(videoMember.getRelationShipImageId()) - 1]);
        holder.tvFamilyItemHeader.setText(videoMember.getRelationShip());

    }

    @Override
    public int getItemCount() {
        if(videoMemberList == null){
            return 0;
        }
        return videoMemberList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills both fields, so they are set before any bind.
     */
    public class Holder extends RecyclerView.ViewHolder{
        @BindView(R2.id.iv_family_item_header)
        ImageView ivFamilyItemHeader;
        @BindView(R2.id.tv_family_item_header)
        TextView tvFamilyItemHeader;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Keeps the given list reference; passing null empties the grid, because getItemCount returns
     * 0.
     */
    public void refresh(List<VideoFamilyResponse.VideoMember> videoMemberList){
        this.videoMemberList = videoMemberList;
        notifyDataSetChanged();
    }
}
