/*
 * Builds a title bar by inflating view_titlebar into this layout and keeping references to its
 * title and its left and right buttons, each holding an image and a text child. Taps on either
 * button go to the BtnClickListener given to setTitleBarClickListener, unless
 * setBtnLeftClickListener or setBtnRightClickListener later replaces that button's handler. The
 * setters switch each side between its image and its text and set the title, colours and
 * visibility.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;

public class TitlebarView extends RelativeLayout {
    private Context context;
    private RelativeLayout titleLayout;
    private ImageView imgLeft, imgRight;
    private RelativeLayout btnRight, btnLeft;
    private TextView tvRight, tvTitle, tvLeft;
    /**
     * Colour resource id for the bar background; 0 means ThemeOrange2.
     */
    private int colorId = 0;

    public TitlebarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this view as root adds the layout as children, which must happen before
        // the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_titlebar);
        imgLeft = (ImageView) findViewById(R.id.img_titlebar_left);
        imgRight = (ImageView) findViewById(R.id.img_titlebar_right);
        btnLeft = (RelativeLayout) findViewById(R.id.btn_titlebar_left);
        btnRight = (RelativeLayout) findViewById(R.id.btn_titlebar_right);
        tvRight = (TextView) findViewById(R.id.tv_titlebar_right);
        tvTitle = (TextView) findViewById(R.id.tv_titlebar_name);
        tvLeft = (TextView) findViewById(R.id.tv_titlebar_left);
        Resources resources = getResources();
        // colorId is always 0 at this point, so the ThemeOrange2 default always applies at
        // construction. setColor changes it later.
        titleLayout.setBackgroundColor(this.colorId == 0 ? resources.getColor(R.color.ThemeOrange2) : resources.getColor(this.colorId));

        // 左侧按钮点击监听
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after construction; with none
                // set, the tap does nothing.
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        // 右侧按钮点击监听
        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    private BtnClickListener listener;

    public void setTitleBarClickListener(BtnClickListener listener) {
        this.listener = listener;
    }

    public interface BtnClickListener {
        void leftClick();

        void rightClick();
    }

    public void setBtnLeftVisable(boolean isVisable) {
        if (isVisable) {
            btnLeft.setVisibility(VISIBLE);
        } else {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            btnLeft.setVisibility(GONE);
        }
    }

    /**
     * The image and the text share the left button; showing one hides the other.
     */
    public void setLeftBtnImage(int drawId) {
        btnLeft.setVisibility(View.VISIBLE);
        imgLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        imgLeft.setImageResource(drawId);
    }

    public void setLeftBtnTv(int titleId) {
        btnLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        imgLeft.setVisibility(View.GONE);
        tvLeft.setText(titleId);
    }

    /**
     * Hiding only hides the text; the button and the image keep their current visibility.
     */
    public void setRightBtnText(boolean isVisable, int titleId) {
        if (isVisable) {
            imgRight.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(titleId);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    public void setRightBtnText(boolean isVisable, String str) {
        if (isVisable) {
            imgRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            tvRight.setText(str);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * The text is hidden in both cases, while the image keeps its current visibility.
     */
    public void setRightBtn(boolean isShow) {
        if (isShow) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        tvRight.setVisibility(View.GONE);
    }

    public void setRightTextColor(ColorStateList colorStateList) {
        tvRight.setTextColor(colorStateList);
    }

    public void setRightBtnImage(int drawId) {
        btnRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgRight.setImageResource(drawId);
    }

    /**
     * Replaces the handler installed in init, so leftClick is no longer forwarded for this button;
     * it also shows the button.
     */
    public void setBtnLeftClickListener(OnClickListener onClickListener) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the handler from init, so rightClick is no longer forwarded; unlike the left
     * version, it leaves visibility as it is.
     */
    public void setBtnRightClickListener(OnClickListener onClickListener) {
        btnRight.setOnClickListener(onClickListener);
    }

    /**
     * Makes the title clickable before attaching the handler; setTitleClickEnable can turn clicks
     * off later without removing it.
     */
    public void setTitleClickListener(OnClickListener onClickListener) {
        tvTitle.setClickable(true);
        tvTitle.setOnClickListener(onClickListener);
    }

    public void setTitleClickEnable(boolean isTitleClick) {
        tvTitle.setClickable(isTitleClick);
    }

    /**
     * Takes a colour resource id, not a colour value, and keeps it in colorId.
     */
    public void setColor(int colorId) {
        this.colorId = colorId;
        titleLayout.setBackgroundColor(getResources().getColor(colorId));
    }

    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int colorId) {
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    public void setBtnRightVisible(boolean isVisible) {
        if (isVisible) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }
}
