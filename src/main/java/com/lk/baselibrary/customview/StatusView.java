/*
 * Placeholder overlay that shows an empty-state picture and message chosen by a numeric id. The
 * layout holds a ViewStub that is inflated lazily on the first show call; later calls only make it
 * visible again, and dismiss hides it. show stores the id, fills the image and text for ids 1 to
 * 15, and for id 8 also toggles the refresh hint from isShow. Taps on the status block reach the
 * callback only while the last id shown was 8.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;

public class StatusView extends RelativeLayout {
    private Context mContext;
    ViewStub vs;

    private boolean isInflate;
    private ImageView iv;
    private TextView tv;
    private LinearLayout llStatus;
    private TextView tvRefresh;
    private int statusId;
    private statusCallback callback;


    public interface statusCallback {
        void click();
    }

    public StatusView(Context context) {
        // Delegates with null attributes, so both constructors run the same init.
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root adds the stub layout as a child; the stub itself stays empty
        // until show.
        LayoutInflater.from(mContext).inflate(R.layout.viewstub_status, this);
        vs = findViewById(R.id.vs_status);
    }

    public void show(int id, boolean isShow) {
        this.statusId = id;
        // A ViewStub can be inflated only once, so the flag sends later calls to the visibility
        // branch.
        if (!isInflate) {
            vs.inflate();
            // These lookups work only after inflation, because the views come from the stub's
            // layout.
            iv = findViewById(R.id.iv_view_status);
            tv = findViewById(R.id.tv_view_status);
            tvRefresh = findViewById(R.id.tv_refresh);
            llStatus = findViewById(R.id.ll_status);
            // Only the no-network state (id 8) reacts to taps: the placeholder hides before the
            // callback so a retry starts from a clean view. statusId holds the latest id, not the
            // one at inflation.
            llStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //来判断是否是无网络的刷新
                    if (callback != null && statusId == 8) {
                        dismiss();
                        callback.click();
                    }
                }
            });
            isInflate = true;
        } else {
            // An already inflated ViewStub forwards setVisibility to the view it inflated, so this
            // shows the placeholder again.
            vs.setVisibility(VISIBLE);
        }
        // An unknown id hits default: the placeholder is shown with the picture and text from the
        // previous call. Ids other than 8 also leave the refresh hint as last set.
        switch (id) {
            case 1:
                iv.setImageResource(R.drawable.icon_no_alarm);
                tv.setText(R.string.no_audio);
                break;
            case 2:
                iv.setImageResource(R.drawable.icon_no_atlas);
                tv.setText(R.string.no_book);
                break;
            case 3:
                iv.setImageResource(R.drawable.icon_no_historical_record);
                tv.setText(R.string.no_history);
                break;
            case 4:
                iv.setImageResource(R.drawable.icon_no_news);
                tv.setText(R.string.no_msg);
                break;
            case 5:
                iv.setImageResource(R.drawable.icon_class_disable);
                tv.setText(R.string.no_nodisturb);
                break;
            case 6:
                iv.setImageResource(R.drawable.icon_no_atlas);
                tv.setText(R.string.no_photo);
                break;
            case 7:
                iv.setImageResource(R.drawable.icon_no_school_guardian);
                tv.setText(R.string.no_rail);
                break;
            case 8:
                iv.setImageResource(R.drawable.img_nonetwork_1);
                tv.setText(R.string.no_network);
                // isShow matters only for this id.
                if (isShow) {
                    tvRefresh.setVisibility(VISIBLE);
                } else {
                    tvRefresh.setVisibility(GONE);
                }
                break;
            case 9:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_remind);
                break;
            case 10:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_focus_on_records);
                break;
            case 11:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_notice);
                break;
            case 12:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_rank_list);
                break;
            case 13:
                iv.setImageResource(R.drawable.icon_no_news);
                tv.setText(R.string.no_message);
                break;
            case 14:
                iv.setImageResource(R.drawable.temporary_bitmap_no_contact_1);
                tv.setText(R.string.no_family);
                break;
            case 15:
                iv.setImageResource(R.drawable.icon_no_message);
                tv.setText(R.string.no_call_record);
                break;
            default:
                break;
        }
    }

    /**
     * Before the first show nothing has been inflated, so the call does nothing.
     */
    public void dismiss() {
        if (isInflate) {
            vs.setVisibility(GONE);
        }
    }


    /**
     * The callback runs only for taps while the last id shown was 8, after the placeholder has
     * been hidden.
     */
    public void setCallback(statusCallback callback) {
        this.callback = callback;
    }
}
