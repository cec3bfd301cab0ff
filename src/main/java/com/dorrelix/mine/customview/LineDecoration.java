/*
 * Draws a horizontal divider under each attached child of a vertical RecyclerView. getItemOffsets
 * reserves mDividerHeight pixels below every item, and onDraw fills that gap with mDividerPaint,
 * inset from both padded sides.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 *  RecyclerView 纵向列表分割线
 */

public class LineDecoration extends RecyclerView.ItemDecoration {

    private Paint mDividerPaint;
    private int mDividerHeight;/*线宽*/

    //这里是对分割线的颜色初始化 和分割线的宽度传入
    public LineDecoration(Context context, @ColorRes int dividerColor, int dividerHeight) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(ContextCompat.getColor(context,dividerColor));
        mDividerHeight = dividerHeight;
    }

    //画分割线，用于纵向排布的RecyclerView
    @Override
    public void onDraw(Canvas c,RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c,parent,state);
        int childCount=parent.getChildCount();
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();
        for(int i=0;i<childCount;i++){
            View child=parent.getChildAt(i);
            float top=child.getBottom();
            float bottom=child.getBottom()+mDividerHeight;
            //最后一个不画线
            if(i!=childCount-1){
              // The 20-pixel inset on each side is in raw pixels, so its visual size changes with
              // screen density.
              c.drawRect(left+20,top,right-20,bottom,mDividerPaint);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //这里就是把动态获得的分割线宽度填入
        outRect.bottom = mDividerHeight;
    }
}
