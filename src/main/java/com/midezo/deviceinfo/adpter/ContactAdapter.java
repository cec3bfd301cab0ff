/*
 * Shows a contact list in a swipe-menu list. Each row's name can get a colored suffix marking an
 * admin entry or the signed-in user's own entry, each avatar is loaded with Picasso, and a delete
 * checkbox can be shown. Rows come from mData. groupRefresh replaces mData, and mData2 follows it
 * so that getNumber counts the same list. showDeleteDot sets two flags that onBindViewHolder reads
 * to show or hide the checkbox and to pick its image from each item's isSelect. Taps reach
 * onItemClickListener both from the row layout and from the whole item view.
 */
package com.midezo.deviceinfo.adpter;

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
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends SwipeMenuAdapter<ContactAdapter.ContactHolder> {

    private static final int ITEM_TITLE = 0;
    private static final int ITEM_SPACE = 1;
    private static final int OTHERS_ITEM = 2;

    /**
     * Supplies the signed-in user, whose openid is compared with each item's openid to detect the
     * user's own entry.
     */
    private final DataCache mDataCache;
    private List<WhiteContactInfoUtli> mData;
    /**
     * Placeholder and error avatars indexed by relationship_image_id minus one. Index 8 is the
     * fallback whenever that id is empty or cannot be used.
     */
    private int[] click_map = new int[]{
            R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_relative_head_portrait
    };
    private Context ctx;
    private boolean msgIds;

    /**
     * Set together with mIsShow by showDeleteDot. When it is false, every row hides the checkbox
     * and resets it to the unselected image.
     */
    private boolean isCuurentDeleteStatus = false;

    public ContactAdapter(Context ctx, List<WhiteContactInfoUtli> data) {
        this.ctx = ctx;
        // A null list becomes an empty one. mData2 then refers to the same list as mData.
        mData = data == null ? new ArrayList<>() : data;
        mDataCache = MyApplication.getAppComponent().getDataCache();
        // getNumber reads mData2, so it has to refer to the list being shown.
        mData2 = mData;
    }

    private boolean mIsShow = false;

    public void showDeleteDot(boolean show, boolean isCuurentDeleteStatus) {
        this.mIsShow = show;
        this.isCuurentDeleteStatus = isCuurentDeleteStatus;
        notifyDataSetChanged();
    }

    /**
     * When true, every bind makes ivRight visible. This adapter never sets ivRight to hidden.
     */
    @Deprecated
    private boolean showRightImg = false;

    public void setShowRightImage(boolean showRightImg) {
        this.showRightImg = showRightImg;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_contact2, parent, false);
    }

    @Override
    public ContactHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ContactHolder(realContentView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ContactHolder holder, final int position) {
        final WhiteContactInfoUtli utli = mData.get(position);
        // getIdentity must not be null, or equals throws. Admin entries that have an openid get a
        // suffix: the me_manager string when that openid is the signed-in user's, otherwise the
        // manager string.
        if (utli.getIdentity().equals("admin") && !TextUtils.isEmpty(utli.getOpenid())) {
            String name = utli.getName();
            SpannableString mSpannableString;
            if (mDataCache.getUser().getOpenid().equals(utli.getOpenid())) {
                mSpannableString = new SpannableString(name + " " + ctx.getString(R.string.me_manager));
            } else {
                mSpannableString = new SpannableString(name + " " + ctx.getString(R.string.manager));
            }
            // The span starts at name.length(), so only the space and the suffix are colored.
            // Example: name "Ann" with a 2-character suffix gives length 6, and the span covers 3
            // to 6.
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")), name.length(),
                    mSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(mSpannableString);
        } else {
            // Non-admin entries, and admins without an openid, get the me suffix only for the
            // signed-in user's own entry. A null item openid simply fails the comparison.
            if (mDataCache.getUser().getOpenid().equals(utli.getOpenid())) {
                String name = utli.getName();
                SpannableString mSpannableString = new SpannableString(name + " " + ctx.getString(R.string.me));
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")), name.length(),
                        mSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(mSpannableString);
            } else {
                holder.tvName.setText(utli.getName());
            }
        }
        holder.tvPhoneNumber.setText(utli.getPhone());
        // The listener is called directly, so it must be set before the row layout is tapped. It
        // passes getLayoutPosition as read at tap time.
        holder.rlHolderContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rlHolderContact, holder.getLayoutPosition());
            }
        });

        if (!mData.get(0).getIdentity().equals("admin")
                && !TextUtils.isEmpty(mData.get(position).getOpenid()) && holder.ivRight.getVisibility() == View.VISIBLE
                && position != 0) {
            holder.ivRight.setVisibility(View.VISIBLE);
        }
        if (showRightImg) {
            holder.ivRight.setVisibility(View.VISIBLE);
        }

        String rlId = utli.getRelationship_image_id();
        String openId = utli.getOpenid();

        // With mIsShow on, entries without an openid show the checkbox. Otherwise, if
        // isCuurentDeleteStatus is false, the checkbox is hidden and reset. If both flags are on,
        // entries with an openid hide it. If mIsShow is false and isCuurentDeleteStatus is true,
        // the recycled view keeps whatever visibility it had.
        if (mIsShow && TextUtils.isEmpty(openId)) {
            // 显示删除选择框,并且不是当前
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else if (!isCuurentDeleteStatus) {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        } else if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.GONE);
        }

        // In delete mode the image follows the item's isSelect flag, even on rows where the
        // checkbox is hidden.
        if (mIsShow) {
            if (utli.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }
        // An entry with an openid and an empty relationship_image_id uses click_map[8]. In every
        // other case the id is parsed and lowered by one. Any exception in that block, such as a
        // non-number, null or out-of-range index, switches to click_map[8]. Example: "2" gives
        // index 1, while "0" throws and falls back.
        if (!TextUtils.isEmpty(openId)) {
            if (TextUtils.isEmpty(rlId)) {
                Picasso.with(ctx).load(utli.getAvator()).placeholder(click_map[8])
                        .error(click_map[8]).fit().into(holder.rivHead);
            } else {
                try {
                    Picasso.with(ctx).load(utli.getAvator()).placeholder(click_map[Integer.parseInt(rlId) - 1])
                            .error(click_map[Integer.parseInt(rlId) - 1]).fit().into(holder.rivHead);
                } catch (Exception e) {
                    Picasso.with(ctx).load(utli.getAvator()).placeholder(click_map[8])
                            .error(click_map[8]).fit().into(holder.rivHead);

                }
            }

        } else {
            try {
                Picasso.with(ctx).load(utli.getAvator()).placeholder(click_map[Integer.parseInt(rlId) - 1])
                        .error(click_map[Integer.parseInt(rlId) - 1]).fit().into(holder.rivHead);
            } catch (Exception e) {
                Picasso.with(ctx).load(utli.getAvator()).placeholder(click_map[8])
                        .error(click_map[8]).fit().into(holder.rivHead);
            }

        }
    }

    /**
     * Cached count of entries without an openid. size holds the list size the count was made for.
     */
    @Deprecated
    private int number = 0;
    int size;
    private List<WhiteContactInfoUtli> mData2;

    @Deprecated
    public int getNumber() {
        int size1 = mData2.size();
        // Recounts when the cached count is zero or the list size has changed. Example: 5 items
        // with 2 lacking an openid gives 2, and a different list of 5 items reuses that 2 without
        // counting again.
        if (number == 0 || size != size1) {
            size = size1;
            number = 0;
            for (int i = 0; i < mData2.size(); i++) {
                if (TextUtils.isEmpty(mData2.get(i).getOpenid()))
                    number++;
            }
        }
        return number;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemview, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List getData() {
        return mData;
    }

    /**
     * allMembers must not be null, because getItemCount calls size on mData.
     */
    public void groupRefresh(List<WhiteContactInfoUtli> allMembers) {
        this.mData = allMembers;
        mData2 = this.mData;
        ContactAdapter.this.notifyDataSetChanged();
    }

    /**
     * The whole item view reports taps through this holder's onClick. Taps that land on
     * rlHolderContact go to the listener set in onBindViewHolder instead.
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
        ImageView ivSelectDot; // 选择删除成员
        @BindView(R.id.address_book_tv_number)
        TextView tvNumber;

        @BindView(R.id.address_book_iv_right)
        CircleImageView civType;

        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unlike the bind-time listener, this one checks for null and reports
            // getAdapterPosition.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

}
