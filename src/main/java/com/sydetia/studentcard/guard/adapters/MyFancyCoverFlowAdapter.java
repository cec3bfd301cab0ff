/*
 * Supplies the cover-flow widget with one card per DeviceInfo; each card is a CustomViewGroup
 * holding a head image and a name. New cards are sized from the screen dimensions, reused cards
 * are rebound, and a null entry shows a default watch image and a fixed name. CustomViewGroup
 * inflates its layout in its constructor, looks up its child views after that, and loads remote
 * images through Picasso with a circular transform.
 */
package com.sydetia.studentcard.guard.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.customview.FancyCoverFlow.FancyCoverFlow;
import com.sydetia.studentcard.guard.customview.FancyCoverFlow.FancyCoverFlowAdapter;
import com.sydetia.studentcard.guard.utils.CircleTransform;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {

    private List<DeviceInfo> devs;
    private Context mContext;

    public MyFancyCoverFlowAdapter(Context mContext, List<DeviceInfo> devs) {
        this.mContext = mContext;
        this.devs = devs;
    }

    @Override
    public int getCount() {
        if (devs == null) {
            return 0;
        } else {
            return devs.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns null when the list is null or the index equals the list size; getCoverFlowItem
        // turns that into the default card.
        return devs == null ? null : i == devs.size() ? null : devs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        CustomViewGroup customViewGroup = null;

        // A reused view is assumed to be a CustomViewGroup built by this method.
        if (reuseableView != null) {
            customViewGroup = (CustomViewGroup) reuseableView;
        } else {
            customViewGroup = new CustomViewGroup(viewGroup.getContext());
            // Width is half the screen and height two sevenths, dividing before multiplying: a
            // 1080 by 1920 screen gives 540 by 548, since 1920 / 7 is 274 and doubled is 548.
            customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(MyApplication.getScreenWidth() / 2,
                    (MyApplication.getScreenHeight() / 7) * 2));
        }
        DeviceInfo dev = (DeviceInfo) getItem(i);
        // The placeholder card uses the default watch drawable and a fixed text name.
        if (dev == null) {
            customViewGroup.setImage(R.drawable.img_watch_default);
            customViewGroup.setName("宝贝");
        } else {
            customViewGroup.setImage(dev.getImage());
            customViewGroup.setName(dev.getName());
        }
        return customViewGroup;
    }

    public View getView() {
        // Builds a throwaway card only to return its inflated head image view.
        CustomViewGroup customViewGroup = new CustomViewGroup(mContext);
        return customViewGroup.findViewById(R.id.imgHead);
    }

    public static class CustomViewGroup extends LinearLayout {

        ImageView imgHead;
        TextView tvName;
        private Context context;

        public CustomViewGroup(Context context) {
            super(context);
            // Inflation must run before initView, because the child lookups find nothing until the
            // layout is inside this group.
            initialize();
            initView();
            // The context is stored after the lookups; only setImage(String) reads it.
            this.context = context;
        }

        public CustomViewGroup(Context context, AttributeSet attrs) {
            super(context, attrs);
            initialize();
            initView();
            this.context = context;
        }

        private void initView() {
            imgHead = (ImageView) this.findViewById(R.id.imgHead);
            tvName = (TextView) this.findViewById(R.id.tv_name);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
        }

        private void initialize() {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(R.layout.listview_item_main_my_watch, this);
        }

        public void setName(String name) {
            tvName.setText(name);
        }

        /**
         * Private, but the outer adapter can still reach it for the default drawable.
         */
        private void setImage(final int resid) {
            imgHead.setImageResource(resid);
        }

        public void setImage(String resid) {
            // Loads the given path or URL and shows the default watch image while loading or on
            // failure, cropped to a circle and fitted to the view.
            Picasso.with(context).load(resid).placeholder(R.drawable.img_watch_default).error(R.drawable.img_watch_default).transform(new CircleTransform()).fit().into(imgHead);
        }
    }

}
