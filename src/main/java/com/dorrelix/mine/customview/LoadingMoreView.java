/*
 * Footer label for a pull-up-to-load layout: centred grey text that shows the load-more prompt
 * while the user pulls up and switches to the loading text when the animation starts. The
 * remaining callbacks do nothing, so the label keeps its last text until the next pull sets it
 * again. getView hands the layout this view itself.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dorrelix.mine.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 自定义上拉加载的底部样式
 */
public class LoadingMoreView extends AppCompatTextView implements IBottomView {

    /**
     * The one- and two-argument constructors pass null attributes and style 0 on to the
     * three-argument one, so the text styling is set in one place.
     */
    public LoadingMoreView(Context context) {
        this(context,null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single-argument setTextSize uses scaled sp units, so 16 follows the user's font-size
        // setting.
        setTextSize(16);
        setTextColor(ContextCompat.getColor(context,R.color.module_mine_text_999999));
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onPullingUp(float rate, float maxBottomHeight , float bottomHeight) {
        // Called repeatedly while the pull continues, and it sets the same prompt text each time.
        setText(getContext().getString(R.string.module_mine_load_more));
    }

    @Override
    public void startAnim(float maxBottomHeight , float bottomHeight) {
        setText(getContext().getString(R.string.module_mine_loading));
    }

    @Override
    public void onPullReleasing(float rate, float maxBottomHeight , float bottomHeight) {
    }

    @Override
    public View getView() {
        return this;
    }
}
