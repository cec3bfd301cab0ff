/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): a RecyclerView whose rows
 * open a menu when swiped sideways. A swipe to the left opens the row's right menu, to the right
 * its left menu (made by the SwipeMenuCreator); the menu shows as a strip of buttons over the
 * row's end, and a tap on a button goes to the OnSwipeMenuItemClickListener.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator creator;
    private OnSwipeMenuItemClickListener listener;
    private PopupWindow menu;
    private float downX;
    private float downY;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE || e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                View row = findChildViewUnder(downX, downY);
                if (row != null) {
                    int position = getChildAdapterPosition(row);
                    if (dx < 0) {
                        smoothOpenRightMenu(position);
                    } else {
                        smoothOpenLeftMenu(position);
                    }
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public void smoothOpenRightMenu(int position) {
        openMenu(position, RIGHT_DIRECTION);
    }

    public void smoothOpenLeftMenu(int position) {
        openMenu(position, LEFT_DIRECTION);
    }

    public void smoothCloseMenu() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }

    private void openMenu(final int position, final int direction) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (creator == null || holder == null) {
            return;
        }
        smoothCloseMenu();
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(left, right, getAdapter().getItemViewType(position));
        List<SwipeMenuItem> items = (direction == RIGHT_DIRECTION ? right : left).getMenuItems();
        if (items.isEmpty()) {
            return;
        }
        LinearLayout strip = new LinearLayout(getContext());
        for (int i = 0; i < items.size(); i++) {
            View button = items.get(i).createView();
            final int menuPosition = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this::smoothCloseMenu, position, menuPosition, direction);
                }
            });
            strip.addView(button);
        }
        View row = holder.itemView;
        menu = new PopupWindow(strip, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight() > 0 ? row.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setOutsideTouchable(true);
        menu.showAsDropDown(row, 0, -row.getHeight(), direction == RIGHT_DIRECTION ? Gravity.END : Gravity.START);
    }
}
