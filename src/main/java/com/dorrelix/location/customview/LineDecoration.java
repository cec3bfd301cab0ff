/*
 * Draws a solid divider below every RecyclerView item. getItemOffsets reserves mDividerHeight
 * pixels under each child, and onDraw fills that strip with mDividerPaint, running from the left
 * padding to the right padding edge.
 */
package com.dorrelix.location.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分隔线
 */

public class LineDecoration extends RecyclerView.ItemDecoration {
    /**
     * The height is in raw pixels. A value of 1 gives a 1-pixel line.
     */
    private int mDividerHeight;
    private Paint mDividerPaint = new Paint();

    public LineDecoration(Context context, @ColorRes int dividerColorId, int dividerHeight) {
        mDividerPaint.setColor(ContextCompat.getColor(context, dividerColorId));
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        // This is the x coordinate where the padded area ends on the right, not a padding amount.
        // For example, width 1080 minus paddingRight 20 gives 1060.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            float top = view.getBottom();
            // The strip starts at the child's bottom edge, which is the gap reserved by
            // getItemOffsets.
            float bottom = view.getBottom() + mDividerHeight;
            c.drawRect(paddingLeft, top, paddingRight, bottom, mDividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mDividerHeight;
    }
}
