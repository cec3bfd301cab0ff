/*
 * Encodes Android bitmaps as JPEG into byte arrays or into fixed-name files in external storage,
 * and returns bytes, a path or a file Uri; because the names are fixed, each call overwrites the
 * last output. compressBitmap fits an image under a size limit in KB. It first scales by the
 * square root of the size ratio, then shrinks 10% per pass, writes the result to the avatar file
 * in the app's external cache and recycles the caller's bitmap.
 */
package com.lk.chatlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 图片转换成按字节为单位的byte[]
     *
     * @param photo
     * @return
     */
    public static byte[] getByteArrayFromBitmap(Bitmap photo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] s = baos.toByteArray();

        return s;
    }

    /**
     * 文件路径转换成按字节为单位的byte[]
     *
     * @param photoPath
     * @return
     */
    public static byte[] getByteArrayFromBitmap(String photoPath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // decodeFile returns null for a missing or undecodable file, and the compress call below
        // then throws a NullPointerException.
        Bitmap photo = BitmapFactory.decodeFile(photoPath);

        photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] s = baos.toByteArray();

        return s;
    }

    public static Uri saveBitmapWithUri(Bitmap photo) {
        File file = getTempFile();
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Uri is returned even if compressing or writing failed.
        return Uri.fromFile(file);
    }

    /**
     * 图片转String
     *
     * @param bmp
     * @return path
     */
    public static String compress(Bitmap bmp) {
        // Writes at quality 30 to a file named avatar at the root of external storage, so the
        // returned path is the same on every call.
        File file = new File(Environment.getExternalStorageDirectory(), "avatar");

        try {
            if (!file.isFile())
                file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);

            if (bmp.compress(Bitmap.CompressFormat.JPEG, 30, out)) {
                out.flush();
                out.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }


    public static Bitmap getBitmap(String jpgUrl) {


        return null;
    }

    /**
     * 压缩图片
     *
     * @param bm      原图片
     * @param maxSize 最大大小,单位为KB
     * @return 返回压缩成功的uri
     */
    public static Uri compressBitmap(Bitmap bm, int maxSize) {

        Bitmap bitmap = bm;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            // Example: maxSize 100 gives oSize 102400 bytes; if the first JPEG is 409600 bytes,
            // the ratio is 0.25 and the scale 0.5, halving width and height, which quarters the
            // pixel count and so roughly the encoded size.
            int oSize = maxSize * 1024;
            float scale = (float) Math.sqrt((float) oSize
                    / baos.toByteArray().length);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap bm1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            baos.reset();// 重置baos即清空baos
            bm1.compress(Bitmap.CompressFormat.JPEG, 85, baos);// 以85%质量压缩，把压缩后的数据存放到baos中

            // Each pass shrinks both sides to 90% of the previous result and re-encodes, until the
            // bytes fit within oSize.
            while (baos.toByteArray().length > oSize) {
                System.out.println(baos.toByteArray().length);
                scale = 0.9f;
                matrix.setScale(scale, scale);
                bm1 = Bitmap.createBitmap(bm1, 0, 0, bm1.getWidth(),
                        bm1.getHeight(), matrix, true);
                baos.reset();
                bm1.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            }
            byte[] b = baos.toByteArray();


            FileOutputStream stream = null;
            if (b != null) {
                File file = new File(getTempDir(), "avatar");
                try {
                    if (!file.isFile()) {
                        file.createNewFile();
                    } else
                        file.delete();
                    stream = new FileOutputStream(file);
                    stream.write(b, 0, b.length);
                    return Uri.fromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Recycles the caller's bitmap once the write finishes or fails, so the caller
                    // must not use bm after this method returns.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        System.gc();
                    }
                }
            }
        } catch (Throwable e) {
            // Rethrows any error, checked ones included, without wrapping, so callers see the
            // original exception type.
            throw sneakyRethrow(e);
        }

        return null;
    }


    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    private static File getTempFile() {
        File file = new File(MyApplication.getContext().getExternalCacheDir(), "touxiang");

        try {
            if (!file.isFile())
                file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File getTempDir() {
        File tempDir = MyApplication.getContext().getExternalCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable, and that null
        // is then returned as is.
        if (tempDir != null && !tempDir.isDirectory()) {
            boolean success = tempDir.mkdir();

            if (!success) {
                ToastUtil.toastShort(R.string.sdcard_unavailable_restart_to_try);
            }
        }
        return tempDir;
    }

    // 不声明受检异常而原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing any Throwable
        // here; the declared RuntimeException is never returned but lets callers write throw
        // sneakyRethrow(e).
        throw (T) thrown;
    }

}
