/*
 * Draws dividers between RecyclerView items, inset 30 pixels from the left. getItemOffsets
 * reserves mDividerHeight pixels below every child, and onDraw paints that strip for each child
 * except the last attached one.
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
 * 自定义分隔线，最后一项下方不画线
 */

public class SearchLineDecoration extends RecyclerView.ItemDecoration {
    private int mDividerHeight;
    private Paint mDividerPaint = new Paint();

    public SearchLineDecoration(Context context, @ColorRes int dividerColorId, int dividerHeight) {
        mDividerPaint.setColor(ContextCompat.getColor(context, dividerColorId));
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        // This is the right edge of the padded area. For example, width 720 minus paddingRight 0
        // gives 720.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            float top = view.getBottom();
            float bottom = view.getBottom() + mDividerHeight;
            // The check uses the last attached child (index childCount - 1), and that child still
            // keeps its reserved blank gap.
            if (i != (childCount - 1)) {
                // The fixed 30 is in pixels, so the inset's physical size changes with screen
                // density.
                c.drawRect(paddingLeft + 30, top, paddingRight, bottom, mDividerPaint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap is reserved for every item, including the one whose line is skipped.
        outRect.bottom = mDividerHeight;
    }
}
