package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lk.baselibrary.R;

/**
 * A button with rounded corners: a centred label on a background that darkens to the pressed
 * colour while touched and fades when disabled. setText/setBackgroundColor return the button so
 * calls chain into refresh(), which redraws the background.
 */
public class FilletButton extends FrameLayout {

    private final TextView textView;
    private float radius;
    private int normalColor;
    private int pressColor;

    public FilletButton(Context context) {
        this(context, null);
    }

    public FilletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Every fb_* attribute has a default, so the button works with no XML attributes at all.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilletButton);
        textView.setText(a.getString(R.styleable.FilletButton_fb_text));
        textView.setTextColor(a.getColor(R.styleable.FilletButton_fb_textColor, 0xFFFFFFFF));
        // getDimension returns px, hence COMPLEX_UNIT_PX. The default is 16sp converted to px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FilletButton_fb_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics())));
        radius = a.getDimension(R.styleable.FilletButton_fb_radius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));
        normalColor = a.getColor(R.styleable.FilletButton_fb_normalColor, ContextCompat.getColor(context, R.color.ThemeOrange2));
        pressColor = a.getColor(R.styleable.FilletButton_fb_pressColor, ContextCompat.getColor(context, R.color.ThemeOrange2_press));
        a.recycle();
        // Pressed state is only set on clickable views. Without this the pressed colour would
        // never show.
        setClickable(true);
        refresh();
    }

    public FilletButton setText(@StringRes int text) {
        textView.setText(text);
        return this;
    }

    public FilletButton setText(String text) {
        textView.setText(text);
        return this;
    }

    /**
     * Background colours (resources) for the normal and the pressed state.
     */
    public FilletButton setBackgroundColor(@ColorRes int normal, @ColorRes int pressed) {
        normalColor = ContextCompat.getColor(getContext(), normal);
        pressColor = ContextCompat.getColor(getContext(), pressed);
        // New colours take effect only through refresh, which builds a new background.
        return refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The whole button, label included, drops to half opacity while disabled.
        setAlpha(enabled ? 1f : 0.5f);
    }

    public FilletButton refresh() {
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state that matches, and the empty set matches every
        // state. So the pressed entry must come first.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressColor));
        background.addState(new int[]{}, shape(normalColor));
        setBackground(background);
        invalidate();
        return this;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(color);
        return d;
    }
}
