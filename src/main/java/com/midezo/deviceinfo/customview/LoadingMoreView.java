/*
 * Text-only footer for the refresh layout's pull-up-to-load. It shows centered 16sp grey text, set
 * to the load-more prompt while pulling and to the loading label once the animation starts.
 * Release, finish and reset leave the text unchanged, and getView hands this view itself to the
 * layout.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.midezo.deviceinfo.R;

public class LoadingMoreView extends AppCompatTextView implements IBottomView {
	public LoadingMoreView(Context context) {
		this(context, null);
	}

	public LoadingMoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTextSize(16);
		setTextColor(ContextCompat.getColor(context,R.color.c_999999));
		setGravity(Gravity.CENTER);
	}

	@Override
	public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
		// Set on every pull update, so a new pull replaces the loading label with the prompt.
		setText(getContext().getString(R.string.load_more));
	}

	@Override
	public void startAnim(float maxHeadHeight, float headHeight) {
		setText(getContext().getString(R.string.loading));
	}

	@Override
	public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void reset() {

	}

	@Override
	public View getView() {
		return this;
	}
}
