/*
 * Paints divider strips for a RecyclerView grid three items wide. getItemOffsets leaves
 * mDividerHeight pixels to the right of and below every item, and onDraw fills those gaps with
 * mDividerPaint. A horizontal strip is drawn under each attached child except those in the last
 * row, and a vertical strip is drawn beside each child. Rows are counted by the index among the
 * currently attached children, not by adapter position, so the skipped row is the last row of what
 * is on screen.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GradDecoration extends RecyclerView.ItemDecoration {

    private Paint mDividerPaint;
    private int mDividerHeight;/*线宽*/
    private int color;

    //这里是对分割线的颜色初始化 和分割线的宽度传入
    public GradDecoration(Context context, @ColorRes int dividerColor, int dividerHeight) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(ContextCompat.getColor(context,dividerColor));
        mDividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c,RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizopntal(c,parent);
        drawVertical(c,parent);
    }


    //绘制垂直线
    private void drawVertical(Canvas c,RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine","verticalLine:"+childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The vertical strip covers the child's full height, including its top and bottom
            // margins. It starts just past the right margin and is mDividerHeight wide.
            final int top = child.getTop() - params.topMargin ;
            final int bottom = child.getBottom() + params.bottomMargin ;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if(i+1>=3&&(i+1)/3==0){

            }else{
                c.drawRect(left, top, right, bottom, mDividerPaint);
            }
        }
    }


    //绘制水平线
    private void drawHorizopntal(Canvas c,RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine","HorizopntalLine:"+childCount);
        // With 8 attached children, fullRows is 2 and lastRowCount is 2, so the limit is 6:
        // children 0 to 5 get a line and children 6 and 7 do not. With 9 children the limit is
        // also 6.
        int fullRows=childCount/3;
        int lastRowCount=childCount%3;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The horizontal strip runs mDividerHeight past the child's right edge, so it also
            // fills the corner where it meets the vertical strip.
            final int rightmargin = child.getRight() + mDividerHeight + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom=mDividerHeight+top;
            // The line is drawn once per child, except for children in the last row. When the
            // child count is a multiple of 3, the last row is the final three children.
            if(i < (lastRowCount==0 ? fullRows-1 : fullRows)*3){/*添加最后一行不画线*/
                c.drawRect(left, top, rightmargin, bottom, mDividerPaint);
                Log.d("verticalLine","HorizopntalLine:"+childCount);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //这里就是把动态获得的分割线宽度填入
        outRect.right =outRect.bottom = mDividerHeight;
    }
}
