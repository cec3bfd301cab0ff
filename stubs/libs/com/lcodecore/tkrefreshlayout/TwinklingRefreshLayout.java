// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served): a layout around one
// scrolling child. Dragging down while the child is at its top refreshes; dragging up while it is at
// its end loads more (when enabled), with the footer view shown at the bottom until finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private IBottomView bottomView;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        if (bottomView != null) {
            View view = bottomView.getView();
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Starts a refresh as the user's pull would: the listener's onRefresh runs on the next frame. */
    public void startRefresh() {
        post(this::refresh);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        if (loadingMore && bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
            bottomView.getView().setVisibility(GONE);
        }
        loadingMore = false;
    }

    /**
     * No header view is shown or animated while refreshing here, unlike TwinklingRefreshLayout,
     * which draws its header during a pull and a refresh.
     */
    private void refresh() {
        if (refreshing || !enableRefresh) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    private void loadMore() {
        if (loadingMore || !enableLoadmore) return;
        loadingMore = true;
        if (bottomView != null) {
            View view = bottomView.getView();
            view.setVisibility(VISIBLE);
            view.bringToFront();
            bottomView.onPullingUp(1f, view.getHeight(), view.getHeight());
            bottomView.startAnim(view.getHeight(), view.getHeight());
        }
        if (listener != null) listener.onLoadMore(this);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bottomView == null || child != bottomView.getView()) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = ev.getY() - downY;
        View child = content();
        if (dy > touchSlop) return enableRefresh && (child == null || !child.canScrollVertically(-1));
        if (dy < -touchSlop) return enableLoadmore && (child == null || !child.canScrollVertically(1));
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > touchSlop) refresh();
                else if (dy < -touchSlop) loadMore();
                return true;
            default:
                return true;
        }
    }
}
