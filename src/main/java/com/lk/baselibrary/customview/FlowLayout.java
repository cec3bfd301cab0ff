package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lk.baselibrary.R;

import java.util.List;

/**
 * Lays its children out in rows, wrapping to a new row when one is full. generateButtons fills it
 * with one rounded label per text; a tap on a label reports it with its position.
 */
public class FlowLayout extends ViewGroup {

    private int mTextSize = 14;
    private OnClickListener mListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTextSize(int textSize) {
        this.mTextSize = textSize;
    }

    public void setmListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * One label per text, each with these margins (px) around it.
     */
    public void generateButtons(String[] texts, int left, int top, int right, int bottom) {
        // Replaces all earlier labels. The position sent to the listener is the index in texts.
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < texts.length; i++) {
            final TextView tv = new TextView(getContext());
            tv.setText(texts[i]);
            // mTextSize is read in sp by TextView.setTextSize(float). The margins are in px.
            tv.setTextSize(mTextSize);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(pad * 3);
            // Stroke width 2 is in px, not dp.
            bg.setStroke(2, ContextCompat.getColor(getContext(), R.color.ThemeOrange2));
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, top, right, bottom);
            final int position = i;
            tv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(tv, position);
                }
            });
            addView(tv, lp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChildWithMargins takes this layout's padding and the child's margins off the
            // space a child may use.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 puts a child wider than the row on a row of its own, with no empty row before
            // it. With maxWidth 300 and widths 120, 120, 120, the third child starts a new row.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the last row, which the loop never closes. With no children the height stays 0.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, counted from the left padding. The two must agree or
            // rows land outside the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins offset the child inside its slot. w includes them, so the next child starts
            // after the right margin.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Measure and layout cast every child's params to MarginLayoutParams, so any other kind is
        // refused here.
        return p instanceof MarginLayoutParams;
    }

    public interface OnClickListener {
        void onClick(TextView textView, int position);

        /**
         * For a layout whose labels are picked several at a time: the labels, the picked positions
         * and their texts.
         */
        void onClick(List<View> allViews, List<Integer> three_num, List<String> age);
    }
}
