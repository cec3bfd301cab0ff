/*
 * Draws a line under each visible RecyclerView item. getItemOffsets reserves mDividerHeight pixels
 * below every item, the last one included, and onDrawOver then paints mDivider into that gap
 * within the parent's horizontal padding. The drawable is R.drawable.line_divider unless a
 * non-null one is passed in.
 */
package com.lk.baselibrary.recycleitemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.R;

/**
 * 设置选择条目之间分割线
 */

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One drawable serves all children; its bounds are reset before each draw.
     */
    private Drawable mDivider;
    private int mDividerHeight;

    public SimpleDividerItemDecoration(Context context, int dividerHeight) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        mDividerHeight = dividerHeight;
    }

    /**
     * 设置自定义分割线图片，为 null 时使用默认分割线
     */
    public SimpleDividerItemDecoration(Context context, Drawable drawable, int dividerHeight) {
        if (drawable == null) {
            mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            mDivider = drawable;
        }
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces any offsets set by super, so items get only the bottom gap and no top or side
        // gap.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Worked out once per pass, so every divider spans the same horizontal range.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin. A child ending at 200 with a
            // bottomMargin of 8 and mDividerHeight 2 gets a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
