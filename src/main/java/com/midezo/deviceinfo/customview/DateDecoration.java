/*
 * Draws a group header above the first row of each group. The decoration list runs parallel to the
 * adapter, one entry per position, and consecutive rows with the same title form a group.
 * getItemOffsets pushes each group's first row down by the header height, and onDraw fills that
 * space with a colored bar and the title text. Rows without a title get no header.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.bean.Decoration;

import java.util.List;

public class DateDecoration extends RecyclerView.ItemDecoration {
    // Paint 画笔
    private Paint mDecorationPaint;
    private Paint mTextPaint;

    // 分组标题分隔条的高度以及文字偏移
    private int mDecorationHeight;
    private float mTextOffset;

    // 分组的数据集合
    private List<Decoration> mDecorationList;
    public static final String TITLE_NULL = "TITLE_NULL";//title为空
    public static final String ID_NULL = "ID_NULL";//id为空


    /**
     * 设置装饰条的数据集合
     *
     */
    public void setDecorationList(List<Decoration> decorationList) {
        // getGroupTitle indexes this list directly by adapter position, so a non-empty list needs
        // an entry for every position.
        mDecorationList = decorationList;
    }

    /**
     * The color arguments are resource ids, resolved once here. decorationHeight and textSize are
     * in pixels.
     */
    public DateDecoration(Context context, List<Decoration> decorationList, @ColorRes int decorationColor,
                          int decorationHeight, @ColorRes int textColor, float textSize) {
        mDecorationList = decorationList;
        mDecorationHeight = decorationHeight;

        mDecorationPaint = new Paint();
        mDecorationPaint.setColor(ContextCompat.getColor(context, decorationColor));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(context, textColor));
        // The text size must be set before the offset below, which reads getTextSize and the font
        // metrics. With height 61, size 30 and descent 8, the offset is 4 + 30 (integer division
        // of 61 by 2) − 15 = 19.
        mTextPaint.setTextSize(textSize);

        // 计算文字偏移
        mTextOffset
                = mTextPaint.getFontMetrics().descent / 2 + mDecorationHeight / 2 - mTextPaint.getTextSize() / 2;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // left and right exclude the parent's padding, so the bar and text stay inside the padded
        // area.
        int right = parent.getWidth() - parent.getPaddingRight();

        // 遍历屏幕中显示出来的组Item
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Returns NO_POSITION (-1) for views being removed; such views are skipped.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION)
                continue;
            String title = getGroupTitle(position);
            // 没有分组标题则跳过
            if (TextUtils.isEmpty(title))
                continue;
            // 判断是否为组内第一个view，是则绘制分组标题
            if (isFirstInGroup(position)) {
                // 绘制分组标题的背景Rect
                float top = view.getTop() - mDecorationHeight;
                float bottom = view.getTop();
                // The bar fills the space reserved by getItemOffsets. For example, a view top of
                // 200 and a height of 60 give a bar from 140 to 200, and the text baseline at 200
                // minus mTextOffset.
                c.drawRect(left, top, right, bottom, mDecorationPaint);
                // 绘制分组标题文字
                c.drawText(title, left + mTextOffset, view.getTop() - mTextOffset, mTextPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the same position and title checks as onDraw, so space is reserved exactly where a
        // header is drawn.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION)
            return;
        String groupTitle = getGroupTitle(position);
        if (TextUtils.isEmpty(groupTitle))
            return;

        // 如果是组内第一个View，设置offsets
        if (isFirstInGroup(position)) {
            outRect.top = mDecorationHeight;
        }
    }

    /**
     * 通过view在adapter中的position将其分组
     *
     * @param childAdapterPosition view在adapter中的position
     * @return view对应的分组
     */
    private String getGroupTitle(int childAdapterPosition) {
        // With an empty list, every row counts as untitled, so no offsets or headers appear.
        if (mDecorationList.size() == 0) {
            return null;
        }
        return mDecorationList.get(childAdapterPosition).getTitle();
    }

    /**
     * 判断是否是组内第一个View
     *
     * @param pos 数据Item的position
     * @return 是否为组内第一个数据
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group. Otherwise the row is compared with the previous title,
        // so titles A, A, B start groups at 0 and 2.
        if (pos == 0) {
            return true;
        } else {
            return !getGroupTitle(pos - 1).equals(getGroupTitle(pos));
        }
    }
}
