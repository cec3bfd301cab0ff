/*
 * RecyclerView decoration for a grid that reserves a gap on the right and bottom of each item. It
 * fills the bottom gaps with colored strips in onDraw. The offsets and the strips share
 * mDividerHeight, so every strip fits exactly into the space reserved for it.
 */
package com.sydetia.studentcard.guard.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private Paint mDividerPaint;
    private int mDividerHeight;

    public GridDecoration(Context context, @ColorRes int decorationColor, int dividerHeight) {
        mDividerPaint = new Paint();
        // The color resource is resolved once here, so later theme changes do not affect an
        // existing decoration.
        mDividerPaint.setColor(ContextCompat.getColor(context, decorationColor));
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only right and bottom gaps are reserved, so the first column and the top row get no
        // leading space.
        outRect.right = outRect.bottom = mDividerHeight;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizopntal(c, parent);
    }

    /**
     * Draws vertical line between the grid cells
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine", "verticalLine:" + childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;

            if (i + 1 >= 3) {
                if ((i + 1) / 3 == 0) {
                    continue;
                }
            }
            canvas.drawRect(left, top, right, bottom, mDividerPaint);
        }
    }

    /**
     * Draws horizontal line between the grid cells.
     */
    private void drawHorizopntal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine", "HorizopntalLine:" + childCount);
        // Assumes four columns, so lineNum counts only full rows among the children now attached.
        // For example, 8 children give lineNum 2.
        int lineNum = childCount / 4;
        // Children are the views currently laid out, not adapter positions, so the row index is
        // counted from the first visible child.
        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            final View childView = parent.getChildAt(childViewIndex);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getLeft() - layoutParams.leftMargin;
            // The strip extends by mDividerHeight past the child's right edge so it also covers
            // the corner where the right and bottom gaps meet.
            final int right = childView.getRight() + mDividerHeight + layoutParams.rightMargin;
            final int top = childView.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            // Skips the strip under row lineNum - 1. With 8 children, children 0–3 get strips and
            // the row of children 4–7 gets none.
            if ((childViewIndex / 4) != (lineNum - 1)) {
                canvas.drawRect(left, top, right, bottom, mDividerPaint);
            }
        }
    }

}
