/*
 * TextView that reports itself focused at all times and ignores focus and window-focus changes, so
 * marquee scrolling keeps running without real focus.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {

	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 始终视为已获得焦点,使跑马灯持续滚动
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

	/**
	 * Empty bodies skip TextView's own focus handling, so losing real or window focus does not
	 * alter the view's state.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
	}
}
