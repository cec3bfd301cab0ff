/*
 * Detects the soft keyboard opening and closing by watching how tall the visible part of an
 * activity's window is. A global layout listener on the decor view reads the visible display frame
 * after each layout pass. It compares that height with the last height it recorded. A drop of more
 * than 200 pixels is reported as the keyboard showing, and a rise of more than 200 pixels as it
 * hiding. The static setListener builds an instance and attaches the callback; afterwards the
 * instance is reachable only through the registered layout listener.
 */
package com.lk.chatlibrary.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lk.baselibrary.utils.LogUtil;

/**
 * Description: 键盘收起展开
 *
 */
public class KeyBoradShowListener {

    private View rootView;//activity的根视图
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public KeyBoradShowListener(Activity activity) {

        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分

                rootView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.height();
                LogUtil.d("visibleHeight", "visibleHeight:" + visibleHeight);
                // The first layout pass only records the baseline height, and no callback fires
                // for it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以不看软键盘的显示或者隐藏
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看做软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: a baseline of 1800 px and a new frame of 1100 px differ by 700,
                    // which is more than 200, so keyBoardShow(1100) is called and 1100 becomes the
                    // baseline. A change of 200 px or less matches no branch and keeps the old
                    // baseline.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看做软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * The instance is not returned. The callback is set after the layout listener is registered,
     * and every check on it is null-guarded.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new KeyBoradShowListener(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);//软键盘显示

        void keyBoardHide(int height);//软键盘隐藏
    }

}
