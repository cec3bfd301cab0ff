/*
 * Draws a vertical dashed line in light grey as full-width bars stacked from the top with even
 * gaps, stopping once a bar reaches the view's bottom edge.
 */
package com.dorrelix.location.function.track;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorrelix.location.R;

public class DottDashView extends View {

    Paint paint;
    Rect rect;
    private Context context;
    /**
     * Bar height and gap between bars, in pixels.
     */
    private int pointLength = 4;
    private int space = 8;

    public DottDashView(Context context) {
        super(context);
        init();
    }

    public DottDashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottDashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.c_cccccc));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        rect = new Rect();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lastTop = 0;
        // Each bar starts pointLength plus space below the previous one. The loop stops after
        // drawing the bar whose bottom reaches the height, so at least one bar is drawn even when
        // the height is zero. With height 28 the bars cover 0–4, 12–16 and 24–28, then the loop
        // stops.
        for (int i = 0; ; i++) {
            if (i != 0) {
                lastTop = lastTop + pointLength + space;
            }
            rect.left = 0;
            rect.right = getWidth() + 0;
            rect.top = lastTop;
            rect.bottom = lastTop + pointLength;
            canvas.drawRect(rect, paint);
            if (rect.bottom >= getHeight()) {
                break;
            }
        }
    }
}
