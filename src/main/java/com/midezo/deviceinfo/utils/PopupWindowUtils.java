package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.midezo.deviceinfo.R;

/**
 * The bottom popup that asks where a photo comes from: 1 camera, 2 album; cancel reports nothing.
 */
public class PopupWindowUtils {

    private final Activity activity;
    private final PopupWindowOnClickListener listener;
    private PopupWindow popupWindow;

    public PopupWindowUtils(Activity activity, PopupWindowOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Shows the popup at the bottom of the screen whose layout is given.
     */
    public void showPopWin(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ui_popup_photo, null, false);
        View.OnClickListener click = v -> {
            if (v.getId() == R.id.tv_photo_camera) {
                listener.onClick(1);
            } else if (v.getId() == R.id.tv_photo_album) {
                listener.onClick(2);
            }
            popupWindow.dismiss();
        };
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(click);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(click);
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(click);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(activity.getLayoutInflater().inflate(layoutId, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface PopupWindowOnClickListener {
        void onClick(int type);
    }
}
