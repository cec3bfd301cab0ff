/*
 * Draws a horizontal divider under RecyclerView rows and reserves room for it through item
 * offsets. getItemOffsets sets each row's bottom gap, and onDraw paints a rectangle into that gap,
 * inset by left and right margins given in dp. One adapter position, chosen with the
 * three-argument setLineHeight, can get its own color and height; all other rows use the
 * constructor's color and lineHeight.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.utils.DisplayUtil;

public class LineDecoration extends RecyclerView.ItemDecoration {
	private  final Paint paint;
	private Context context;
	//高度
	private int lineHeight;
	//颜色
	private  int color;
	private  int lineColor;
	private int height;
	/**
	 * Adapter position of the divider that differs; -1 means every row uses the default color and
	 * height.
	 */
	private int line=-1;
	/**
	 * Margins are in dp and are converted with DisplayUtil.dip2px each time onDraw runs.
	 */
	private int marginLeft=0;
	private int marginRight=0;
	private boolean needFinalLine=false;
	/**
	 * 构造器，三个参数
	 *
	 * @param context 上下文
	 * @param color   分割线颜色
	 * @param lineHeight 分割线宽度
	 */
	public LineDecoration(Context context, int color, int lineHeight) {
		this.lineHeight = lineHeight;
		this.color=color;
		this.context=context;
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// getChildCount counts laid-out children, not adapter items, so the line skipped is the
		// one under the last visible child; with 5 children and the flag false, dividers go under
		// children 0 to 3.
		int itemCount = needFinalLine? parent.getChildCount(): parent.getChildCount()-1;
		for (int i = 0; i < itemCount; i++) {
			View childAt = parent.getChildAt(i);
			Rect rect;
			// Only the matching row switches to lineColor and height; every other row resets the
			// shared paint to color, because the paint keeps its last color between rows.
			if(line!=-1&&parent.getChildViewHolder(childAt).getAdapterPosition()==line){
				paint.setColor(lineColor);
				 rect= new Rect(DisplayUtil.dip2px(context,marginLeft), childAt.getBottom(),  childAt.getMeasuredWidth()-DisplayUtil.dip2px(context,marginRight), childAt.getBottom() + height);
			}else {
				paint.setColor(color);
				 rect= new Rect(DisplayUtil.dip2px(context,marginLeft), childAt.getBottom(),  childAt.getMeasuredWidth()-DisplayUtil.dip2px(context,marginRight), childAt.getBottom() + lineHeight);
			}
			c.drawRect(rect, paint);
		}
	}
	public void setLineHeight(int lineHeight){
		this.lineHeight=lineHeight;
	}
	/**
	 * Sets the color, adapter position and height of the one divider that differs, not the default
	 * line height.
	 */
	public void setLineHeight(int lineColor, int line, int height){
		this.lineColor=lineColor;
		this.line=line;
		this.height=height;
	}
	public void needFinalLine(boolean finalLine){
		this.needFinalLine=finalLine;
	}
	public void setMarginLeft(int marginLeft){
		this.marginLeft=marginLeft;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		//获取条目的位置，用于设置不同条目下拥有不同的分割线颜色或者宽度
		int pos = parent.getChildViewHolder(view).getAdapterPosition();
		if (pos==line){
			outRect.bottom = height;
		}else if(line!=-1&&parent.getChildViewHolder(view).getAdapterPosition()==0){
			outRect.bottom=0;
		}else {
			outRect.bottom = lineHeight;
		}

	}
}
