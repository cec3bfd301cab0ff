/*
 * Gets an avatar image from the camera or gallery and routes it through a crop step, all via
 * startActivityForResult on the held activity. Album or Camera launches the source with a request
 * code. The host then passes onActivityResult either to result, which uses the platform crop
 * intent and returns a Bitmap, or to resultWithCropper2, which uses the CropImage library and
 * returns the cropped Uri. The camera photo is found through the shared static file name.
 */
package com.midezo.deviceinfo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.PermissionUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AvatarUtil {

    private Activity activity;
    public static final int PHOTO_REQUEST_CAREMA = 10;
    public static final int REQUESTCODE_PICK = 20;
    public static final int REQUESTCODE_CUTTING = 30;
    /**
     * This field is static and not final: from API 24 on, Camera appends the current time in
     * milliseconds on each call. The name therefore grows from touxiang to touxiang plus one
     * timestamp, then two, and every instance shares it.
     */
    private static String SAVE_AVATARNAME = "touxiang";

    public AvatarUtil(Activity activity) {
        this.activity = activity;
    }

    public void CameraRequest() {
        // Only asks for the storage and camera permissions under request code 110; it does not
        // open the camera.
        PermissionUtil.PermissionRequest(activity, 110, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    public void Album() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUESTCODE_PICK);
    }

    public void Camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT < 24) {
            Uri uri = Uri.fromFile(new File(getTempDir(), SAVE_AVATARNAME));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            boolean flag = PermissionUtil.PermissionRequest(activity, 110, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            // If the permission check fails, a dialog is shown but the capture intent is still
            // started, with no output Uri.
            if (flag) {
                ContentValues contentValues = new ContentValues(1);
                SAVE_AVATARNAME = SAVE_AVATARNAME + System.currentTimeMillis();
                contentValues.put(MediaStore.Images.Media.DATA, new File(getTempDir(), SAVE_AVATARNAME).getAbsolutePath());
                Environment.getExternalStorageState();
                // The FileProvider authority is the package name plus .provider, which must match
                // the provider the app declares.
                Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(new File(getTempDir(), SAVE_AVATARNAME)) : FileProvider.getUriForFile(MyApplication.getContext(), MyApplication.getContext().getPackageName() + ".provider", new File(getTempDir(), SAVE_AVATARNAME));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                RxPermissionUtils.showInfoDialog(activity, activity.getString(R.string.permission_msg_camera), null);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void ZoomPhoto(Uri uri) {
        if (uri == null) {
            return;
        }
        // The platform crop intent asks for a square 150 by 150 result, returned inline as a
        // Bitmap extra that result reads under the key data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param requestCode
     * @param data
     */

    public Bitmap result(int requestCode, Intent data) {

        Bitmap mBitmap = null;
        if (requestCode == PHOTO_REQUEST_CAREMA) {//调用相机后返回//用户没有进行有效的设置操作，返回
            // A null data intent is taken to mean the photo was written to the temp file under the
            // current name, and that file is sent to cropping; non-null data is ignored.
            if (data == null) {//当用户没有选择图片
                File photo = new File(getTempDir(), SAVE_AVATARNAME);
                ZoomPhoto(Build.VERSION.SDK_INT < 24 ? Uri.fromFile(photo) : FileProvider.getUriForFile(MyApplication.getContext(), MyApplication.getContext().getPackageName() + ".provider", photo));
            }
        } else if (requestCode == REQUESTCODE_PICK) {// 直接从相册获取
            if (data != null) {
                ZoomPhoto(data.getData());
            }
        } else if (requestCode == REQUESTCODE_CUTTING) {// 取得裁剪后的图片
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Only the crop request yields a Bitmap; the camera and pick branches start
                    // cropping and return null.
                    mBitmap = bundle.getParcelable("data");
                }
            }
        }
        return mBitmap;

    }


    /**
     * Camera and pick results start the CropImage activity and return null. The cropped Uri
     * arrives on a later call with CropImage's request code and RESULT_OK, while an error result
     * is logged and also returns null.
     */
    public Uri resultWithCropper2(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_CAREMA) {
            File file = new File(getTempDir(), SAVE_AVATARNAME);
            if (file.isFile()) {
                long lastModified = file.lastModified();
                // 只处理比上次更新的拍照文件
                long laster = SpUtils.getLong("lastModified", -1L);
                if (lastModified > laster) {
                    SpUtils.putLong("lastModified", lastModified);
                    // Both crop launches ask for a 5:5 rectangle resized to 200 by 200, with
                    // rotation disabled.
                    CropImage.activity(Uri.fromFile(file))
                            .setGuidelines(CropImageView.Guidelines.ON) // 高亮选区边框
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setMultiTouchEnabled(false)
                            .setAspectRatio(5, 5).setRequestedSize(200, 200)
                            .setAllowRotation(false)
                            .setGuidelines(CropImageView.Guidelines.OFF).start(activity);
                }
            }
        } else if (requestCode == REQUESTCODE_PICK) {
            if (data != null) {
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setRequestedSize(200, 200)
                        .setAllowRotation(false)
                        .setAspectRatio(5, 5)
                        .start(activity);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                return result.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                LogUtils.e("error: " + result.getError().getMessage());

            }
        }


        return null;
    }

    /**
     * Returns the external cache directory and tries to create it if missing, showing a toast on
     * failure. The path is returned either way and is null when external storage is unavailable.
     */
    private File getTempDir() {
        File parentFile = MyApplication.getContext().getExternalCacheDir();
        if (parentFile != null && !parentFile.isDirectory()) {
            boolean mkdir = parentFile.mkdir();
            if (!mkdir)
                ToastUtil.toastShort(MyApplication.getContext(), R.string.no_sdcard_restart_phone);
        }
        return parentFile;
    }
}
