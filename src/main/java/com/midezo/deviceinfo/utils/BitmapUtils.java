/*
 * Encodes bitmaps to byte arrays and shrinks them to a limit given in kilobytes. compress and
 * compressBitmap share one scheme: encode once, scale both sides by the square root of the limit
 * over the size, then re-encode. They keep scaling by 0.9 until the output fits. compress returns
 * PNG bytes, while compressBitmap writes JPEG bytes to a cache file from getTempDir and returns
 * its Uri.
 */
package com.midezo.deviceinfo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static byte[] compress(Bitmap bitmap, int maxSize) {
        // 首先进行一次大范围的压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, baos);// 进行压缩
        // Example: maxSize 100 gives 102400 bytes, and a first encoding of 409600 bytes gives zoom
        // sqrt(0.25) = 0.5, halving each side and quartering the pixel count. If the first
        // encoding is already under the limit, zoom is above 1 and the bitmap is enlarged.
        int maxLength = maxSize * 1024;
        float zoom = (float) Math.sqrt((float) maxLength / baos.toByteArray().length); // 获取缩放比例

        // 设置矩阵数据
        Matrix matrix = new Matrix();
        matrix.setScale(zoom, zoom);

        // 根据矩阵数据进行新bitmap的创建
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        baos.reset();//重置baos即清空baos
        result.compress(Bitmap.CompressFormat.PNG, 85, baos);

        // 如果后续还是过大，则进行小范围的猛烈压缩小
        while (baos.toByteArray().length > maxLength) {
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            baos.reset();
            result.compress(Bitmap.CompressFormat.PNG, 85, baos);
        }
        return baos.toByteArray();
    }

    public static byte[] getByteArrayFromBitmap(Bitmap b) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 90 does not change the output.
        b.compress(Bitmap.CompressFormat.PNG, 90, output);
        return output.toByteArray();
    }

    public static byte[] getByteArrayFromBitmap(String path) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // decodeFile returns null for a path it cannot read or decode, which makes the next line
        // throw NullPointerException.
        Bitmap b = BitmapFactory.decodeFile(path);
        b.compress(Bitmap.CompressFormat.JPEG, 90, output);
        return output.toByteArray();
    }

    /**
     * 压缩上传图像
     *
     * @param bitmap
     */
    public static Uri compressBitmap(Bitmap bitmap, int maxSize) {
        // 首先进行一次大范围的压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);// 进行压缩
        int maxLength = maxSize * 1024;
        float zoom = (float) Math.sqrt((float) maxLength / baos.toByteArray().length); // 获取缩放比例

        // 设置矩阵数据
        Matrix matrix = new Matrix();
        matrix.setScale(zoom, zoom);

        // 根据矩阵数据进行新bitmap的创建
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        baos.reset();//重置baos即清空baos
        result.compress(Bitmap.CompressFormat.JPEG, 85, baos);

        // 如果后续还是过大，则进行小范围的猛烈压缩小
        while (baos.toByteArray().length > maxLength) {
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            baos.reset();
            result.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        }
        byte[] datas = baos.toByteArray();

        FileOutputStream fos = null;
        if (datas != null) {
            File file = new File(getTempDir(), "avatar");
            try {
                // An existing file is deleted first and the FileOutputStream creates it anew, so
                // only this call's bytes remain.
                if (!file.isFile()) {
                    file.createNewFile();
                } else {
                    file.delete();
                }
                fos = new FileOutputStream(file);
                fos.write(datas, 0, datas.length);
                return Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The input bitmap is recycled on every exit path, so callers must not draw or
                // reuse it afterwards.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        } else
            return null;
    }

    private static File getTempFile() {
        File file = new File(MyApplication.getContext().getExternalCacheDir(), SAVE_AVATARNAME);
        try {
            if (!file.isFile()) {
                file.createNewFile();
                LogUtils.e(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    private static final String SAVE_AVATARNAME = "touxiang";

    /**
     * Returns the external cache directory, trying to create it if missing and showing the
     * no-sdcard toast on failure; the result is null when external storage is unavailable.
     */
    public static File getTempDir() {
        File parentFile = MyApplication.getContext().getExternalCacheDir();
        if (parentFile != null && !parentFile.isDirectory()) {
            boolean mkdir = parentFile.mkdir();
            if (!mkdir)
                ToastUtil.showShortToast(R.string.no_sdcard_restart_phone);
        }
        return parentFile;
    }
}
