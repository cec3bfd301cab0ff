/*
 * Shows the device's contacts in a swipe-menu RecyclerView, one row per WhiteContactInfo in the
 * list passed in. Each bind sets the name, the phone, an admin or family-member tag and a head
 * image loaded with Picasso. It compares each contact with the current user's openid from
 * DataCache to mark the user's own row with a coloured "me" suffix. Row clicks go to the
 * OnItemClickListener given to setOnItemClickListener.
 */
package com.midezo.deviceinfo.member_manager.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class MemberContactAdapter extends SwipeMenuAdapter<MemberContactAdapter.ContactHolder> {
    /**
     * Kept by reference, not copied, so the adapter shows whatever the caller later puts in this
     * list.
     */
    private List<WhiteContactInfo> mData;
    private Context ctx;
    private final DataCache mDataCache;
    /**
     * Nine placeholder images. A relationship_image_id from "1" to "9" selects index id minus 1,
     * so "3" selects the third image, and index 8 is the fallback when the id cannot be used.
     */
    private int[] click_map = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait, R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait, R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_relative_head_portrait};

    public MemberContactAdapter(Context context, List<WhiteContactInfo> data) {
        ctx = context;
        mData = data;
        mDataCache = MyApplication.getAppComponent().getDataCache();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_mamager_contact, parent, false);
    }

    @Override
    public ContactHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ContactHolder(realContentView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ContactHolder holder, int position) {
        WhiteContactInfo contactInfo = mData.get(position);

        // Rows with identity "2" and a non-empty openid get the admin tag; every other row,
        // including one without an openid, gets the family-member tag.
        if (contactInfo.getIdentity().equals("2") && !TextUtils.isEmpty(contactInfo.getOpenid())) {
            String name = contactInfo.getName();
            if (mDataCache.getUser().getOpenid().equals(contactInfo.getOpenid())) {
                SpannableString spannableString = new SpannableString(name + " " + ctx.getString(R.string.me));
                // The span starts at the end of the name, so only the appended space and the "me"
                // text are coloured; for the name "Ann" it runs from index 3 to the end.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")), name.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(spannableString);
            } else {
                // Other admins get only a trailing space inside the span.
                SpannableString spannableString = new SpannableString(name + " ");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")), name.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(spannableString);
            }
            holder.tvMemberFlag.setText("管理员");
            holder.tvMemberFlag.setBackgroundResource(R.drawable.button_admin);
        } else {
            if (mDataCache.getUser().getOpenid().equals(contactInfo.getOpenid())) {
                String name = contactInfo.getName();
                SpannableString spannableString = new SpannableString(name + " " + ctx.getString(R.string.me));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")), name.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(spannableString);
            } else {
                holder.tvName.setText(contactInfo.getName());
            }
            holder.tvMemberFlag.setText("家庭成员");
            holder.tvMemberFlag.setBackgroundResource(R.drawable.button_admin_null);
        }
        holder.tvPhoneNumber.setText(contactInfo.getPhone());

        // A new listener is set on each bind so it refers to this holder. It reports the layout
        // position, while clicks elsewhere on the item view go through ContactHolder.onClick with
        // the adapter position.
        holder.rlHolderContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rlHolderContact, holder.getLayoutPosition());
            }
        });
        String relationship_image_id = contactInfo.getRelationship_image_id();

        // The head image URL comes from getRelation; the relationship id only chooses the
        // placeholder and error image.
        if (!TextUtils.isEmpty(contactInfo.getOpenid())) {
            // With an openid present, an empty relationship id goes straight to the fallback
            // image.
            if (TextUtils.isEmpty(relationship_image_id)) {
                Picasso.with(ctx).load(contactInfo.getRelation()).placeholder(click_map[8])
                        .error(click_map[8]).fit().into(holder.rivHead);
            } else {
                // A non-numeric id throws NumberFormatException, and an id outside 1–9 (for
                // example "0", giving index -1) throws ArrayIndexOutOfBoundsException; both are
                // caught and the fallback image is used.
                try {
                    Picasso.with(ctx).load(contactInfo.getRelation()).placeholder(click_map[Integer.parseInt(relationship_image_id) - 1])
                            .error(click_map[Integer.parseInt(relationship_image_id) - 1]).fit().into(holder.rivHead);
                } catch (Exception e) {
                    Picasso.with(ctx).load(contactInfo.getRelation()).placeholder(click_map[8])
                            .error(click_map[8]).fit().into(holder.rivHead);
                }

            }
        } else {
            // Without an openid the id is parsed directly; an empty or null id makes parseInt
            // throw, so such rows also end up with the fallback image.
            try {
                Picasso.with(ctx).load(contactInfo.getRelation()).placeholder(click_map[Integer.parseInt(relationship_image_id) - 1])
                        .error(click_map[Integer.parseInt(relationship_image_id) - 1]).fit().into(holder.rivHead);
            } catch (Exception e) {
                Picasso.with(ctx).load(contactInfo.getRelation()).placeholder(click_map[8])
                        .error(click_map[8]).fit().into(holder.rivHead);
            }
        }

    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Receives the clicked view and the row's position in mData.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }


    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, and the whole item view
     * uses the holder as its click listener.
     */
    public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.address_book_riv_head)
        RoundedImageView rivHead;
        @BindView(R.id.address_book_tv_name)
        TextView tvName;
        @BindView(R.id.address_book_tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.rl_holder_contact)
        RelativeLayout rlHolderContact;
        @BindView(R.id.iv_isselect_delete)
        ImageView ivSelectDot;
        @BindView(R.id.address_book_tv_number)
        TextView tvNumber;
        @BindView(R.id.address_book_iv_right)
        CircleImageView civType;
        @BindView(R.id.tv_member_flag)
        TextView tvMemberFlag;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set; getAdapterPosition can differ from the
            // layout position while adapter updates are still pending.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }
}
