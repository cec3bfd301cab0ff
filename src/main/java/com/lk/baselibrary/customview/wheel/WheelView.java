package com.lk.baselibrary.customview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.lk.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the current item sits in the middle between two lines, the
 * neighbours above and below. Dragging turns the wheel item by item; a tap on an item reports it
 * to the clicking listeners.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Sizes are in px. The row height is twice curTextSize.
     */
    private int curTextSize;
    private int itemTextSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final int touchSlop;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // scaledDensity makes the default sizes of 20 and 16 follow the user's font scale, like
        // sp.
        float density = getResources().getDisplayMetrics().scaledDensity;
        curTextSize = (int) (20 * density);
        itemTextSize = (int) (16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Text sizes (px) of the current item and of the others.
     */
    public void setTextSize(int curTextSize, int itemTextSize) {
        this.curTextSize = curTextSize;
        this.itemTextSize = itemTextSize;
        // Row height comes from curTextSize, so the measured height changes with it.
        requestLayout();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // An index from the previous adapter may not exist in the new one.
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item; out-of-range indexes are ignored. The move is immediate either way.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        currentItem = index;
        dragOffset = 0;
        invalidate();
    }

    private int itemHeight() {
        // With curTextSize 40px and 5 visible items, onMeasure asks for 400px.
        return curTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        int accent = ContextCompat.getColor(getContext(), R.color.ThemeOrange2);
        paint.setColor(accent);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        // Draws one extra item past each edge so a neighbour slides in while dragging. With 5
        // visible, i runs -3..3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            String text = adapter.getItem(currentItem + i);
            if (text == null) {
                continue;
            }
            boolean current = i == 0;
            paint.setTextSize(current ? curTextSize : itemTextSize);
            paint.setColor(current ? accent : 0xFF999999);
            // Subtracting (descent + ascent) / 2 centres the text on its row, since ascent is
            // negative.
            float y = centerY + i * h + dragOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        int h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                // DOWN is consumed so that MOVE and UP reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Once past the touch slop, it stays a drag for the rest of the gesture.
                dragging |= Math.abs(dy) > touchSlop;
                if (dragging) {
                    // Whole rows dragged, and a downward drag moves to earlier items. downY shifts
                    // by the rows taken, so only the remainder stays in dragOffset. Example: with
                    // h 40 and dy 95, the wheel moves back 2 items, downY grows by 80, and the
                    // offset is 15. At either end the index is clamped and the offset keeps
                    // growing.
                    int steps = (int) (dy / h);
                    int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - steps));
                    downY += (currentItem - target) * h;
                    currentItem = target;
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // A remainder past half a row counts as one more item. Out-of-range results
                    // are ignored, and the offset is cleared below either way.
                    setCurrentItem(currentItem - Math.round(dragOffset / h));
                } else {
                    // Maps the tap to a row counted from the centre. A tap 1.4 rows below the
                    // centre rounds to currentItem + 1.
                    int tapped = currentItem + Math.round((event.getY() - getHeight() / 2f) / h);
                    if (tapped >= 0 && tapped < adapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, tapped);
                        }
                    }
                    performClick();
                }
                dragOffset = 0;
                invalidate();
                return true;
            // CANCEL and other actions drop the partial offset. Rows already stepped in MOVE are
            // kept.
            default:
                dragOffset = 0;
                invalidate();
                return true;
        }
    }
}
