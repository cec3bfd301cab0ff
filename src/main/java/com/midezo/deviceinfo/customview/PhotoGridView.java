/*
 * GridView that measures to its full content height, so all its items show when it is nested in a
 * ScrollView.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 绘制所有item只是为了实现gridview与ScrollView嵌套的时候显示完全
 */
public class PhotoGridView extends GridView {
	public PhotoGridView(Context context) {
		super(context);
	}

	public PhotoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size a measure spec can hold (the top two bits carry the mode)
		// lets GridView report the height of every row instead of being clipped.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
