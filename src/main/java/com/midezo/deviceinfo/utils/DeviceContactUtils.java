/*
 * Shows a bottom popup of actions for one device contact and reports the chosen action to the
 * caller as an int code. A show method builds a fresh PopupWindow, decides which of transfer, edit
 * and delete appear, dims the host Activity and displays the popup. The shared click listener
 * forwards 1, 2 or 3 and then closes it, and dismissal restores full opacity. The context is cast
 * to Activity throughout, and closePopWin relies on a show method having created popupWindow
 * first.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.dao.UserInfo;

public class DeviceContactUtils {
    /**
     * Cast to Activity for window dimming and inflation, so it must be one.
     */
    private Context context;
    /**
     * Replaced on every show call; closePopWin acts on the latest one.
     */
    private PopupWindow popupWindow;
    private PopupWindowOnClickListener listener;

    /**
     * Shared by every button: transfer sends 1, edit 2, delete 3; cancel matches no id and only
     * closes the popup.
     */
    View.OnClickListener popupWindowOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_transfer) {
                listener.onClick(1);
            } else if (v.getId() == R.id.tv_dc_edit) {
                listener.onClick(2);
            } else if (v.getId() == R.id.tv_dc_delete) {
                listener.onClick(3);
            }
            closePopWin();
        }
    };

    public DeviceContactUtils(Context context, PopupWindowOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 初始化popwindow
     */
    private void initPopupWindow(UserInfo userInfo, String openid, String name, String role, String Permission, int adminCount) {
        // 利用layoutInflater获得View
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.ui_popup_device_contact, null, false);

        // The highlight starts at offset 4, so it covers just the name only when the label plus
        // the ideographic space takes four characters, e.g. a three-character label.
        SpannableString spannableString = new SpannableString(context.getString(R.string.contacts) + "　" + name);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")),
                4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) popupWindowView.findViewById(R.id.tv_dc_name)).setText(spannableString);
        TextView transfer = (TextView) popupWindowView.findViewById(R.id.tv_transfer);
        View view_line = popupWindowView.findViewById(R.id.view_line);
        // Transfer appears only when role is admin, Permission is not admin, the contact has an
        // openid other than the viewer's and adminCount is exactly 1. If the outer test passes but
        // adminCount differs, visibility stays as the layout declares.
        if (role.equals("admin") && !Permission.equals("admin") && !TextUtils.isEmpty(openid)
                && !userInfo.getOpenid().equals(openid)) {
            if (adminCount == 1 && !TextUtils.isEmpty(openid)) {
                transfer.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            }
        } else {
            transfer.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        transfer.setOnClickListener(popupWindowOnClickListener);
        TextView edit = (TextView) popupWindowView.findViewById(R.id.tv_dc_edit);
        View viewEdit = popupWindowView.findViewById(R.id.view_edit);

        // Edit shows for contacts without an openid and for the viewer's own entry.
        if (TextUtils.isEmpty(openid)) {
            edit.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
        } else {
            if(userInfo.getOpenid().equals(openid)){
                edit.setVisibility(View.VISIBLE);

                viewEdit.setVisibility(View.VISIBLE);
            } else {
                edit.setVisibility(View.GONE);

                viewEdit.setVisibility(View.GONE);
            }
        }
        edit.setOnClickListener(popupWindowOnClickListener);

        TextView delete = (TextView) popupWindowView.findViewById(R.id.tv_dc_delete);
        delete.setOnClickListener(popupWindowOnClickListener);
        View cancle = popupWindowView.findViewById(R.id.tv_dc_cancle);
        cancle.setOnClickListener(popupWindowOnClickListener);

        // && binds tighter than ||: delete is hidden when a non-admin looks at another bound
        // contact, or when the entry is the viewer's own. This also sets the edit divider,
        // overriding the choice above. The right side calls userInfo.getOpenid() whenever the left
        // is false, so userInfo and its openid must be non-null.
        if (!role.equals("admin") && !TextUtils.isEmpty(openid) && !userInfo.getOpenid().equals(openid)
                || userInfo.getOpenid().equals(openid)) {
            delete.setVisibility(View.GONE);
            viewEdit.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
        }

        // The last argument makes the popup focusable, so it takes key input such as back while
        // shown.
        popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());// 要为popWindow设置一个背景才有效

        //消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied by the show method, whichever way the popup was
                // dismissed.
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Window alpha fades the whole Activity window; FLAG_DIM_BEHIND is cleared only at exactly
        // 1, and any other value adds it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度[0.0f,1.0f
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 显示popwindow
     */
    public void showPopWin(UserInfo userInfo, String openid, String name, String role, String Permission, int adminCount, int layoutId) {
        // Must run before showAtLocation, which uses the popupWindow it creates; each call makes a
        // new one.
        initPopupWindow(userInfo, openid, name, role, Permission, adminCount);
        setBackgroundAlpha(0.5f);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(((Activity) context).getLayoutInflater().inflate(layoutId, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 关闭popwindow
     */
    public void closePopWin() {
        // Dismissing triggers the dismiss listener, which restores the window alpha.
        popupWindow.dismiss();
    }


    /**
     * Variant that picks the buttons by type instead of by role, permission and openids.
     */
    public void showPopWinNew(String name, int type, int layoutId) {
        initPopupWindowNew(name, type);
        setBackgroundAlpha(0.5f);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(((Activity) context).getLayoutInflater().inflate(layoutId, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initPopupWindowNew(String name, int type) {

        // 利用layoutInflater获得View
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.ui_popup_device_contact, null, false);

        SpannableString spannableString = new SpannableString(context.getString(R.string.contacts) + "　" + name);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3aa0f5")),
                4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) popupWindowView.findViewById(R.id.tv_dc_name)).setText(spannableString);

        TextView transfer = (TextView) popupWindowView.findViewById(R.id.tv_transfer);
        View view_line = popupWindowView.findViewById(R.id.view_line);

        TextView edit = (TextView) popupWindowView.findViewById(R.id.tv_dc_edit);
        View viewEdit = popupWindowView.findViewById(R.id.view_edit);
        TextView delete = (TextView) popupWindowView.findViewById(R.id.tv_dc_delete);

        // The transfer divider is hidden for every type.
        view_line.setVisibility(View.GONE);
        // Type 1 leaves only edit; type 2 shows transfer and delete with the edit divider; any
        // other value keeps the layout's defaults.
        switch (type) {
            //编辑操作
            case 1: {
                viewEdit.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                transfer.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }
            break;
            case 2:
                viewEdit.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
                transfer.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                break;

        }
        edit.setOnClickListener(popupWindowOnClickListener);
        transfer.setOnClickListener(popupWindowOnClickListener);
        delete.setOnClickListener(popupWindowOnClickListener);
        View cancle = popupWindowView.findViewById(R.id.tv_dc_cancle);
        cancle.setOnClickListener(popupWindowOnClickListener);


        popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());// 要为popWindow设置一个背景才有效


        //消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Receives 1 for transfer, 2 for edit and 3 for delete; cancel produces no call.
     */
    public interface PopupWindowOnClickListener {
        void onClick(int type);
    }
}
