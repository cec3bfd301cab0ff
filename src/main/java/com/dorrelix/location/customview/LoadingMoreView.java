/*
 * Bottom view for the tkrefreshlayout pull-up-to-load control, built on a plain centred text view.
 * Pulling up shows the load-more label, and starting the animation switches it to the loading
 * label. The release, finish and reset callbacks are empty, so the last label stays until the next
 * pull.
 */
package com.dorrelix.location.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dorrelix.location.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * description: 加载更多的底部view
 */
public class LoadingMoreView extends AppCompatTextView implements IBottomView {
    public LoadingMoreView(Context context) {
        // Every constructor chains down to the three-argument one, so inflated and code-created
        // instances get the same styling.
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single-argument setTextSize takes scaled pixels, so this size follows the user's
        // font scale.
        setTextSize(16);
        setTextColor(ContextCompat.getColor(context, R.color.module_location_999999));
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // This is called again on each pull movement, and each call sets the same string.
        setText(getContext().getString(R.string.module_location_load_more));
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText(getContext().getString(R.string.module_location_loading));
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {
        // The refresh layout attaches this view itself as its footer.
        return this;
    }

}
