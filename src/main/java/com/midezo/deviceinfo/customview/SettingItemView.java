/*
 * A square, clickable circle with one text label, whose colors depend on a checked flag read from
 * the ischeck and text XML attributes or set through setCheck. onMeasure forces equal sides, and
 * onDraw paints an outline, a filled disc and the label from the current flag. setCheck
 * invalidates the view so the next draw picks up the new colors. Nothing in this class flips the
 * flag on a click, so callers must call setCheck.
 */
package com.midezo.deviceinfo.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.midezo.deviceinfo.R;

@SuppressLint("AppCompatCustomView")
public class SettingItemView extends View {

    private Rect rect;
    private Paint paint;
    private Paint paintTextColor;
    private Context mContext;

    private boolean ischeck;
    private String text = "";

    public SettingItemView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        ischeck = typedArray.getBoolean(R.styleable.SettingItemView_ischeck, ischeck);
        // Null when the attribute is absent; onDraw and the text measurements call text.length(),
        // so it falls back to the empty text.
        text = typedArray.getString(R.styleable.SettingItemView_text);
        if (text == null) {
            text = "";
        }
        typedArray.recycle();

        init();
    }


    private void init() {

        rect = new Rect();
        paint = new Paint();
        paint.reset();
        // These colors matter only before the first draw; onDraw resets both paints and sets them
        // up again from ischeck every time.
        paint.setColor(ischeck ? Color.BLUE : Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);

        paintTextColor = new Paint();
        // Initial text color from the construction-time ischeck; onDraw updates it after setCheck.
        paintTextColor.setColor(ischeck ? Color.WHITE : Color.GRAY);
        paintTextColor.setAntiAlias(true);
        paintTextColor.setDither(true);
        paintTextColor.setTextSize(42f);
        // Lets the view accept clicks so click listeners fire; it does not change ischeck.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        // If either side is exact, both sides take the larger requested size, so width EXACTLY 100
        // with height AT_MOST 80 gives 100 x 100; otherwise the view is 28 x 28 pixels.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            width = Math.max(widthSize, heightSize);
        } else {
            width = 28;
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        paint.setColor(ischeck ? Color.BLUE : Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The outline uses half the larger side as its radius and the fill one pixel less, so a
        // ring in the stroke color shows at the edge.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, paint);
        paint.reset();
        paint.setColor(ischeck ? Color.BLUE : Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2 - 1, paint);
        paintTextColor.setColor(ischeck ? Color.WHITE : Color.GRAY);
        // x moves left by half the text width and y moves up by half its height from the center,
        // with y as the baseline; a 40-pixel-wide label in a 100-pixel view starts at x 30.
        canvas.drawText(text, getWidth() / 2 - getTextWidth(), getHeight() / 2 - getTextHeight(), paintTextColor);
        super.onDraw(canvas);
    }

    public boolean isCheck() {
        return ischeck;
    }

    public void setCheck(boolean check) {
        this.ischeck = check;
        invalidate();//刷新
    }

    /**
     * Both helpers measure the whole text with the text paint, so they reflect any change of text
     * size; for the empty text they return 0.
     */
    private int getTextWidth() {
        Rect rect = new Rect();
        paintTextColor.getTextBounds(text, 0, text.length(), rect);
        return rect.width()/2;
    }
    private int getTextHeight() {
        Rect rect = new Rect();
        paintTextColor.getTextBounds(text, 0, text.length(), rect);
        return rect.height()/2;
    }
}
