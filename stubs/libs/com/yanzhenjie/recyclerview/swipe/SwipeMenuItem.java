/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): one menu button, built
 * with chained setters.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.widget.TextView;

public class SwipeMenuItem {

    private final Context context;
    private int background;
    private String text;
    private int textColor;
    private int width = -2;
    private int height = -1;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        return setText(context.getString(resId));
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setGravity(android.view.Gravity.CENTER);
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(width, height));
        return view;
    }
}
