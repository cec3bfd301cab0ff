package com.midezo.deviceinfo.activity.show_code;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lk.baselibrary.MyApplication;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * The current watch's QR code (its IMEI), for family members to scan and bind the watch.
 */
public class ShowCodeActivity extends BaseActivity {

    /**
     * 480 by 480 pixels is 230,400 ints, about 900 KB.
     */
    private static final int SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        String imei = MyApplication.getAppComponent().getDataCache().getDevice().getImei();
        ((TextView) findViewById(R.id.tv_show_code)).setText(imei);
        try {
            // Encodes the IMEI text as shown above. If encoding fails, the number stays visible
            // and the error is shown as a toast.
            BitMatrix matrix = new QRCodeWriter().encode(imei, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // BitMatrix.get takes the column first, while pixels are row-major, so x 3, y
                    // 2 lands at index 963.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            ((ImageView) findViewById(R.id.iv_show_code)).setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            showShortToast(e.getMessage());
        }
    }

    @Override
    public int getTitleText() {
        return R.string.show_code_title;
    }
}
