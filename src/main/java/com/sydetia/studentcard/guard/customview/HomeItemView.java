/*
 * Compound view for a home-screen item that inflates a fixed layout. It fills in the label, icon
 * and two side labels from XML attributes, and shows an unread-count badge. The setters change
 * individual parts after creation.
 */
package com.sydetia.studentcard.guard.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;

public class HomeItemView extends RelativeLayout {
    private TextView leftView, rightView, tv;
    private ImageView iv;
    private String text;
    private Drawable drawable;
    private boolean left;
    private boolean right;
    private int msgCount;//未读消息总数
    private TextView bar_num;
    private Context mContext;

    public HomeItemView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so all attribute reading
        // happens in one place.
        this(context, null);
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices below are positions within the R.styleable.HomeItemView array. Changing the
        // attribute order in its declaration changes which value each call reads.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeItemView, defStyleAttr, 0);
        text = a.getString(3);
        drawable = a.getDrawable(2);
        left = a.getBoolean(0, false);
        right = a.getBoolean(1, false);

        // The values are already copied into fields, so the TypedArray can be recycled before init
        // uses them.
        a.recycle();
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, which lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_homeitem, this);
        tv = (TextView) findViewById(R.id.tv_view_homeitem);
        bar_num = (TextView) findViewById(R.id.bar_num);
        iv = (ImageView) findViewById(R.id.iv_view_homeitem);
        leftView = (TextView) findViewById(R.id.tv_homeitem_left);
        rightView = (TextView) findViewById(R.id.tv_homeitem_right);
        tv.setText(text);
        iv.setImageDrawable(drawable);
        // INVISIBLE rather than GONE keeps the side labels' space, so the layout does not shift
        // when they are hidden.
        leftView.setVisibility(left ? VISIBLE : INVISIBLE);
        rightView.setVisibility(right ? VISIBLE : INVISIBLE);
    }

    public void setMessageCount(int messageCount) {
        this.msgCount = messageCount;
        // A count of 0 hides the badge. 1 to 99 is shown as the number, and 100 or more is shown
        // as "99+", so 150 displays "99+". Negative counts pass the < 100 test and are shown as
        // they are.
        if (msgCount == 0)
            bar_num.setVisibility(GONE);
        else {
            bar_num.setVisibility(VISIBLE);
            if (msgCount < 100)
                bar_num.setText(msgCount + "");
            else {
                bar_num.setText("99+");
            }
        }
        invalidate();
    }

    public void setDrawable(Drawable drawable) {
        this.iv.setImageDrawable(drawable);
        invalidate();
    }

    public void setText(String str) {
        tv.setText(str);
        invalidate();
    }

    public void setLeftText(String str) {
        leftView.setText(str);
        invalidate();
    }

    public void setRightText(String str) {
        rightView.setText(str);
        invalidate();
    }
}
