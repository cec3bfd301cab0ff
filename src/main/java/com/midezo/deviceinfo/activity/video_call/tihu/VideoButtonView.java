/*
 * Shows an icon and a label from an inflated layout and switches the icon between a normal and a
 * selected drawable. All three constructors end in initView. It inflates the layout into this
 * frame, finds the two child views and reads the icon, selected icon and title from the
 * VideoItemView attributes. toggle flips the selection flag and swaps the icon, and isSelect
 * reports the flag. The setters change the label or the shown icon without touching the selection
 * flag.
 */
package com.midezo.deviceinfo.activity.video_call.tihu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.midezo.deviceinfo.R;

public class VideoButtonView extends FrameLayout {
    private ImageView iconView;
    private TextView nameView;
    /**
     * Read from XML; either is null when its attribute is missing.
     */
    Drawable icon, selecticon;
    private boolean isSelected = false;

    public VideoButtonView(@NonNull Context context) {
        this(context, null);
    }

    public VideoButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr){
        // Passing this as the parent attaches the layout to this frame, so root is this view and
        // its children are found through it.
        View root = View.inflate(getContext(), R.layout.video_button, this);
        iconView = root.findViewById(R.id.icon);
        nameView = root.findViewById(R.id.name);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoItemView, defStyleAttr, 0);
        icon = a.getDrawable(R.styleable.VideoItemView_video_icon);
        selecticon = a.getDrawable(R.styleable.VideoItemView_video_slecticon);
        String title = a.getString(R.styleable.VideoItemView_video_title);
        // Called only after every attribute has been read, since the TypedArray must not be used
        // once recycled.
        a.recycle();
        iconView.setImageDrawable(icon);
        nameView.setText(title);
    }

    public void setVideo_title(String title){
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null to setText.
        nameView.setText(title+"");
    }

    public void setVideo_title(@StringRes int id){
        nameView.setText(id);
    }

    /**
     * With no selected icon, selecting still sets the flag but keeps the current image.
     * Deselecting always restores the XML icon, even if setIconView changed the image in between.
     */
    public void toggle(){
        if(isSelected){
            isSelected = false;
            iconView.setImageDrawable(icon);
        }else{
            isSelected = true;
            if(selecticon!=null)
                iconView.setImageDrawable(selecticon);
        }
    }

    public boolean isSelect(){
        return isSelected;
    }

    public void setIconView(@DrawableRes int id) {
        iconView.setImageResource(id);
    }

    /**
     * Changes only the shown image, not the stored icon, so the next deselect puts the XML icon
     * back.
     */
    public void setIconView(Drawable id) {
        iconView.setImageDrawable(id);
    }
}
