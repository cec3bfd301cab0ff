/*
 * Builds a Picasso transformation that shrinks a chat image to about a third of the screen width,
 * then clips it into a left or right speech-bubble shape. transform picks the size and hands the
 * result to getChatBitmap. That method draws the nine-patch bubble and paints the photo over it
 * through the bubble's alpha. Each step recycles the bitmap it replaces, so only the final output
 * survives.
 */
package com.lk.chatlibrary.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.lk.baselibrary.MyApplication;
import com.lk.chatlibrary.R;
import com.squareup.picasso.Transformation;

public class PicassoTransformation {
    public static Transformation getChat(boolean isSelf, Resources res) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap bitmap) {
                if (bitmap.getWidth() == 0) {
                    return bitmap;
                }
                // Example: a 1080-pixel screen gives 360, and a landscape image gets 410; a
                // 1200x800 image then scales to 410x273.
                int desiredWidth = MyApplication.getScreenWidth() / 3;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    desiredWidth = desiredWidth + 50;
                }
                if (bitmap.getWidth() < desiredWidth) {
                    return getChatBitmap(isSelf, res, bitmap);
                } else {
                    int h = (int) (desiredWidth * (bitmap.getHeight() / (double) bitmap.getWidth()));
                    if (h != 0 && desiredWidth != 0) {
                        Bitmap a = Bitmap.createScaledBitmap(bitmap, desiredWidth, h, false);
                        if (a != bitmap) {
                            bitmap.recycle();
                        }
                        return getChatBitmap(isSelf, res, a);
                    } else
                        return getChatBitmap(isSelf, res, bitmap);
                }
            }

            @Override
            public String key() {
                return "transformation desiredWidth";
            }
        };
    }

    private static Bitmap getChatBitmap(boolean isSelf,
                                        Resources resources, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap bubbleBitmap;
        if (isSelf) {
            bubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_right);
        } else {
            bubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_left);
        }


        Bitmap output = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0,
                width, height);
        final Rect src = new Rect(0, 0,
                bitmap.getWidth(),
                bitmap.getHeight());


        paint.setAntiAlias(true);

        //圆角气泡
        NinePatch patch = new NinePatch(bubbleBitmap,
                bubbleBitmap.getNinePatchChunk(), null
        );
        // The nine-patch stretches to the image's full size, laying down the bubble's opaque area
        // and rounded corners.
        patch.draw(canvas, rect);

        // SRC_IN keeps the image's colour only where the bubble already has alpha, so pixels
        // outside the bubble stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 按气泡形状绘制图片
        canvas.drawBitmap(bitmap, src, rect, paint);
        // 回收传进来的图片和气泡图片
        bitmap.recycle();
        // The input is recycled here, including the unscaled source when no scaling happened,
        // since Picasso expects a transformation that returns a new bitmap to recycle its input.
        bubbleBitmap.recycle();


        return output;
    }
}
