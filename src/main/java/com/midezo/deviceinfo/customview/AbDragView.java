/*
 * Routes every touch on a frame layout through a GestureDetector and turns the results into two
 * abstract hooks. A single tap goes to sigleClick, and each scroll step goes to dragView.
 * Subclasses decide how to move or react, and the remaining gesture callbacks do nothing. Because
 * sigleClick and dragView are package-private, subclasses must live in this same package.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class AbDragView extends FrameLayout implements GestureDetector.OnGestureListener {

    private GestureDetector mGestureDetector;

    /**
     * This constructor creates the GestureDetector, so a view built this way handles touches.
     */
    public AbDragView(@NonNull Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, this);
    }

    public AbDragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, this);
    }

    public AbDragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mGestureDetector = new GestureDetector(context, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AbDragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mGestureDetector = new GestureDetector(context, this);
    }

    /**
     * Passes the detector's verdict back to the framework. Down events report true, so this view
     * keeps receiving the moves and the up of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Must return true. Otherwise the framework stops sending the rest of the gesture to this
     * view, and neither onSingleTapUp nor onScroll would fire.
     */
    @Override
    public boolean onDown(MotionEvent e) {

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        sigleClick(e);
        return true;
    }

    abstract void sigleClick(MotionEvent e);

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return false;
    }

    /**
     * distanceX and distanceY are the previous position minus the current one, since the last
     * onScroll. For example, a finger moving 10px to the right gives distanceX = -10, so
     * subclasses must subtract it to follow the finger.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        dragView(e1, e2, distanceX, distanceY);

        return false;
    }


    /**
     * 监听移动事件，实现拖动效果
     *
     * @param e1        initial on down
     * @param e2
     * @param distanceX distance of X-axis
     * @param distanceY distance of Y-axis
     */
    abstract void dragView(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    @Override
    public void onLongPress(MotionEvent e) {

    }
}
