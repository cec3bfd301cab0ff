package com.dorrelix.location.function.track;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Draws a track's screen points as a smooth curve that grows from the first point to the last over
 * the given time, with a dot at its head, and says when it has arrived.
 */
public class BezierView extends View {

    public interface OnPathMoveFinishListener {
        void onPathMoveFinish();
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path drawn = new Path();
    private final float[] head = new float[2];
    private ArrayList<Point> pointList = new ArrayList<>();
    /**
     * With 0.16 the control points lie 16% of the neighbouring points' distance away from each
     * point.
     */
    private float lineSmoothness = 0.16f;
    private PathMeasure pathMeasure;
    private ValueAnimator animator;
    private float progress;
    private OnPathMoveFinishListener listener;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);
        linePaint.setColor(Color.parseColor("#FF7E00"));
        dotPaint.setColor(Color.parseColor("#FF7E00"));
    }

    public void setPointList(ArrayList<Point> pointList) {
        // The list is copied, so later changes to the caller's list leave the path alone until the
        // next setPointList call. Null counts as empty.
        this.pointList = pointList == null ? new ArrayList<>() : new ArrayList<>(pointList);
        buildPath();
    }

    /** 0 joins the points with straight lines; larger values bend the curve more (up to 0.5). */
    public void setLineSmoothness(float lineSmoothness) {
        this.lineSmoothness = lineSmoothness;
        buildPath();
    }

    public void setOnPathMoveFinishListener(OnPathMoveFinishListener listener) {
        this.listener = listener;
    }

    private void buildPath() {
        path.reset();
        if (pointList.isEmpty()) {
            // Without points onDraw draws nothing.
            pathMeasure = null;
            return;
        }
        Point first = pointList.get(0);
        path.moveTo(first.x, first.y);
        for (int i = 1; i < pointList.size(); i++) {
            // Neighbours are clamped at the ends: the first segment uses from as its prev and the
            // last uses to as its next. Example at 0.16: prev (0,0), from (50,0), to (100,0) gives
            // c1x = 50 + 16 = 66.
            Point prev = pointList.get(Math.max(i - 2, 0));
            Point from = pointList.get(i - 1);
            Point to = pointList.get(i);
            Point next = pointList.get(Math.min(i + 1, pointList.size() - 1));
            float c1x = from.x + lineSmoothness * (to.x - prev.x);
            float c1y = from.y + lineSmoothness * (to.y - prev.y);
            float c2x = to.x - lineSmoothness * (next.x - from.x);
            float c2y = to.y - lineSmoothness * (next.y - from.y);
            path.cubicTo(c1x, c1y, c2x, c2y, to.x, to.y);
        }
        // forceClosed is false, so the last point is not joined back to the first.
        pathMeasure = new PathMeasure(path, false);
    }

    /** Grows the curve over duration milliseconds; the listener hears when it is complete. */
    public void startAnimation(int duration) {
        // A running animation is cancelled first, and its finish listener does not fire.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // A duration of 0 or less becomes 1 ms, so the curve still reaches its end.
        animator.setDuration(Math.max(duration, 1));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to one animator. cancel() also calls onAnimationEnd, and the flag
            // keeps the finish listener for completed runs only.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Within stopAnimation this runs during cancel(), before the next animator is
                // assigned.
                animator = null;
                if (!cancelled && listener != null) {
                    listener.onPathMoveFinish();
                }
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathMeasure == null) {
            return;
        }
        // Example: progress 0.5 of a 400 px path draws the first 200 px. After a stop the last
        // drawn part stays on screen.
        float length = pathMeasure.getLength() * progress;
        drawn.reset();
        pathMeasure.getSegment(0, length, drawn, true);
        canvas.drawPath(drawn, linePaint);
        // The dot is drawn only where the path has a position at that length.
        if (pathMeasure.getPosTan(length, head, null)) {
            canvas.drawCircle(head[0], head[1], 10, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view stops animating. The cancel keeps the finish listener from being called.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
