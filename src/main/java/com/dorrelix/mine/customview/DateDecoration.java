/*
 * Draws a coloured header bar with a title above each RecyclerView item that starts a new group,
 * where an item's group is the title stored at the same adapter position in mDecorationList.
 * getItemOffsets reserves mDecorationHeight pixels above such items, and onDraw paints the bar
 * into that gap. Both methods use the same rule: the title is not empty, and the item is either at
 * position 0 or has a different title from the item before it. The list is read on every layout
 * and draw pass, so setDecorationList takes effect on the next pass.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.mine.bean.Decoration;
import com.lk.baselibrary.MyApplication;

import java.util.List;

/**
 * 按分组在每组第一个条目上方绘制分组标题栏
 */

public class DateDecoration extends RecyclerView.ItemDecoration {
    public static final String ID_NULL = "ID_NULL";
    public static final String TITLE_NULL = "TITLE_NULL";

    private  int mDecorationHeight;// 分组栏高度
    private List<Decoration> mDecorationList;// 存储着每个条目的分组标题
    private Paint mDecorationPaint;// 分组栏画笔
    private Paint mTextPaint;
    private float mTextOffset;// 标题居分割线的左边距

    public DateDecoration(Context context, List<Decoration> decorationList, @ColorRes int decorationColor,
                          int decorationHeight, @ColorRes int textColor, float textSize) {
        mDecorationList = decorationList;
        mDecorationHeight = decorationHeight;

        mDecorationPaint = new Paint();
        mDecorationPaint.setColor(ContextCompat.getColor(MyApplication.getContext(),decorationColor));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(MyApplication.getContext(),textColor));
        mTextPaint.setTextSize(textSize);

        // Starts with half the descent, then centres the text in the bar: offset = height/2 +
        // descent/2 - textSize/2. For example, height 60, descent 8 and text size 30 give 30 + 4 -
        // 15 = 19. The height halving is integer division, so a height of 61 also gives 30.
        mTextOffset = (mTextPaint.getFontMetrics().descent) / 2;

        mTextOffset = mDecorationHeight / 2 + mTextOffset - mTextPaint.getTextSize() / 2;
    }

    public void setDecorationList(List<Decoration> decorationList) {
        mDecorationList = decorationList;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < count; i++) {
            // 标题栏的绘制
            View child = parent.getChildAt(i);
            // getChildAdapterPosition returns -1 (NO_POSITION) for a child whose adapter position
            // is gone, and getGroupTitle turns that into null, so no bar is drawn for it.
            int pos = parent.getChildAdapterPosition(child);// 每个条目的position
            final String id = getGroupTitle(pos);

            // 只有同时在分组开头的位置 和 分组id不为空  两个条件满足，才有分组栏
            if (!TextUtils.isEmpty(id) && isFirstInGroup(pos)) {
                // The bar fills exactly the gap that getItemOffsets left above the child's top
                // edge, across the padded width.
                float top = child.getTop() - mDecorationHeight;
                float bottom = child.getTop();

                c.drawRect(left, top, right, bottom, mDecorationPaint); // 画标题栏
                // The text starts mTextOffset in from the left and sits on a baseline mTextOffset
                // above the bar's bottom, which centres it vertically.
                c.drawText(id, left + mTextOffset, bottom - mTextOffset, mTextPaint); // 写标题
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);// 每个条目的position

        // 只有同时在分组开头的位置 和 分组id不为空  两个条件满足，才有分组栏
        if (TextUtils.isEmpty(getGroupTitle(pos))) {
            return;
        }

        if (isFirstInGroup(pos)) {
            outRect.top = mDecorationHeight;// 如果是分组的开头，需要为条目的top设置偏移量
        }
    }

    /**
     * Position 0 always counts as a group start, and callers check for an empty title first. For
     * later positions with titles [A, A, B], position 1 returns false and position 2 returns true.
     * If either title is null, the result is false.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = getGroupTitle(pos - 1);
            String id = getGroupTitle(pos);
            if (prevGroupId != null && id != null)
                return !prevGroupId.equals(id);// 比较此条目的id和前一个条目的id是否相同
            else
                return false;
        }
    }

    /**
     * Returns null for an empty list, for a negative position such as -1, and for a position past
     * the end. Otherwise it returns the entry's title, which may itself be null.
     */
    private String getGroupTitle(int pos) {
        if (mDecorationList.size() == 0 ||pos >= mDecorationList.size() ||pos < 0)
            return null;
        return mDecorationList.get(pos).getTitle();
    }
}
