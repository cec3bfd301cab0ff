/*
 * Custom view that draws a pill-shaped background with a drop shadow, an optional icon and centred
 * text, and dims itself to half opacity while pressed. One Paint serves all three draw steps, so
 * each step sets the color, size or shadow it needs, and the shadow is cleared after the
 * background. The background is inset 10 px at the right and bottom, which leaves room for the
 * shadow, and the text is centred within that inset area.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midezo.deviceinfo.utils.DisplayUtil;

public class watchItemBtn extends View {

    private Paint paint;
    private String text;
    private int textColor = 0xffffffff;
    private float textSize;
    RectF rectF;
    private int bgColor = 0xffffff00;
    private Bitmap bitmap;
    private int icon_l;

    public watchItemBtn(Context context) {
        this(context, null);
    }

    public watchItemBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;

    public watchItemBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Half opacity while pressed; ACTION_CANCEL also restores it, so the view is not left
        // dimmed when a parent takes over the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setAlpha((float) 0.5);
                break;

            case MotionEvent.ACTION_UP:
                this.setAlpha((float) 1);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.setAlpha((float) 1);
                break;
        }
        // Deferring to super keeps normal click handling; setClickable in Init makes super consume
        // ACTION_DOWN so the matching ACTION_UP arrives.
        return super.onTouchEvent(event);
    }

    /**
     * Software layer is needed for setShadowLayer on the filled shape. The constructor calls this,
     * so paint is set before the first draw; bitmap stays null while icon_l is 0.
     */
    private void Init() {
        setClickable(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        bitmap = BitmapFactory.decodeResource(getResources(), icon_l);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background first, so the icon and text are painted over it.
        drawBackground(canvas);
        drawBitmap(canvas);
        drawText(canvas);
    }

    //绘制背景
    private void drawBackground(Canvas canvas) {
        // Half the view height gives fully rounded ends; for a 100 px tall view the radius is 50
        // and the rect spans y 0 to 90.
        int mCornerRadius = getHeight() / 2;
        rectF = new RectF(2, 0, this.getWidth() - 10, this.getHeight() - 10);
        paint.setAntiAlias(true);
        // The shadow blur is 6 with an offset of 2,2, which the 10 px right and bottom insets make
        // room for.
        paint.setStyle(Paint.Style.FILL);
        // 设置背景颜色
        paint.setColor(bgColor);
        //画阴影线条
        paint.setShadowLayer(6, 2, 2, 0xff888888);
        // 绘制圆角背景
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, paint);
        //绘制完后取消阴影
        paint.clearShadowLayer();
    }

    // 绘制图标
    private void drawBitmap(Canvas canvas) {
        // No icon is drawn when decoding gave no bitmap.
        if (bitmap == null)
            return;
        // 确定bitmap的left和top位置，使bitmap垂直居中
        float bitmapTop = (this.getHeight() - bitmap.getHeight()) / 2;
        // The icon sits 16 dp from the left edge, with its top computed in integer arithmetic; for
        // a 101 px view and a 40 px bitmap, top is 30.
        float bitmapLeft = DisplayUtil.dip2px(context, 16);
        // 绘制项目图片
        canvas.drawBitmap(bitmap, bitmapLeft, bitmapTop, paint);
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(text))
            return;

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The baseline centres text in the 0 to height-10 area; for height 100, top -30 and bottom
        // 8 it is (90-8+30)/2 = 56, putting the text middle at 45.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 文字基线，使文字在背景中垂直居中
        int baseline = (this.getHeight() - 10 - fontMetrics.bottom - fontMetrics.top) / 2;
        // With CENTER alignment, x is the text centre; a width of 300 and a bitmap height of 40
        // give 170, which shifts the text right of the icon.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, (this.getWidth() + bitmap.getHeight()) / 2, baseline, paint);

    }

}
