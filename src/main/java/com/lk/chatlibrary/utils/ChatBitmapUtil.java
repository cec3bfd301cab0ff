/*
 * Scales a bitmap down to width i with its aspect ratio kept, recycling the original when a new
 * bitmap is produced; bitmaps narrower than i, or of zero width, come back untouched.
 */
package com.lk.chatlibrary.utils;

import android.graphics.Bitmap;
import android.util.Log;

public class ChatBitmapUtil {
    public static Bitmap getSmallImage(Bitmap bitmap, int i) {
        if (bitmap.getWidth() == 0) {
            return bitmap;
        }
        Log.i("aaa","width:"+bitmap.getWidth());
        int w = i;

        if (bitmap.getWidth() < i) {
            return bitmap;
        } else {
            // Example: 800x600 with i = 400 gives h = 300.
            int h = (int) (w * (bitmap.getHeight() / (double) bitmap.getWidth()));

            if (h != 0 && w != 0) {


                Bitmap a = Bitmap.createScaledBitmap(bitmap, w, h, false);

                if (a != bitmap) {
                    bitmap.recycle();
                }
                return a;
            } else
                return bitmap;
        }
    }
}
