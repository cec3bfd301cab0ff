/*
 * Builds a labelled form row: a key label on the left and a value on the right, shown either as
 * read-only text (tvValue) or as an edit field (etValue), with an optional right-side icon and a
 * container for a caller-supplied view. The two-argument constructor reads XML attributes into
 * fields, and init inflates the row layout, applies them and decides which value view is visible.
 * Most setters act only on the value view that is VISIBLE at the moment of the call, so switch
 * visibility first and then set text, size, icon or padding. Taps on the row, the text or the edit
 * field all reach one OnValueClickListener.
 */
package com.lk.baselibrary.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.UIUtils;

public class KeyValueView extends LinearLayout implements View.OnClickListener {


	/**
	 * 标题
	 */
	private TextView tvKey;
	/**
	 * 值
	 */
	private TextView tvValue;
	/**
	 * 值
	 */
	private EditText etValue;
	/**
	 * 父组件
	 */
	private LinearLayout llParent;
	/**
	 * 可容纳其他view
	 */
	private RelativeLayout flContainer;

	/**
	 * 右图标资源
	 */
	private Drawable drawable;

	/**
	 * 是否可见
	 */
	private int drawableVisibility = View.VISIBLE;

	/**
	 * 图标的padding
	 */
	private int drawablePadding = DisplayUtil.dip2px(getContext(), 10);

	/**
	 * 标题颜色
	 */
	private int keyColor = Color.BLACK;

	/**
	 * 值颜色
	 */
	private int valueColor = Color.GRAY;

	/**
	 * 是否可点击
	 */
	private boolean clickable = true;
	/**
	 * 是否启用
	 */
	private boolean enabled = true;

	/**
	 * 可容纳自己的view
	 */
	private View customView;

	private String key;

	private String value;

	private OnValueClickListener listener;
    /**
     * key字体大小
     */
    private int keySize;

    private int valueSize;

    //提示默认灰色
	private int valueHintColor = Color.GRAY;
	private String hint;
	private String textHint = null;
	private String valueHint = null;

	public KeyValueView(Context context) {
		super(context);
		init(context);
	}

	@SuppressLint("Recycle")
	public KeyValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
		key = array.getString(R.styleable.KeyValueView_key);
		value = array.getString(R.styleable.KeyValueView_value);
		drawable = array.getDrawable(R.styleable.KeyValueView_rightDrawable);
		drawableVisibility = array.getInt(R.styleable.KeyValueView_drawableVisibility, drawableVisibility);
		textHint=array.getString(R.styleable.KeyValueView_textHint);
		// The XML dimension replaces the field's default of 10dp, which the field initialiser has
		// already converted to pixels using the context set by the LinearLayout constructor.
		drawablePadding = array.getDimensionPixelSize(R.styleable.KeyValueView_drawablePadding, drawablePadding);
		keyColor = array.getColor(R.styleable.KeyValueView_keyColor, keyColor);
		valueColor = array.getColor(R.styleable.KeyValueView_valueColor, valueColor);
		clickable = array.getBoolean(R.styleable.KeyValueView_clickable, clickable);
		enabled = array.getBoolean(R.styleable.KeyValueView_enabled, enabled);
		// Sizes are read as plain integers and later applied in sp; -1 marks an absent attribute,
		// so init skips the size call.
		keySize   = array.getInt(R.styleable.KeyValueView_keySize,-1);
		valueSize = array.getInt(R.styleable.KeyValueView_valueSize,-1);
        //hint颜色
		valueHintColor = array.getColor(R.styleable.KeyValueView_valueHintColor, valueHintColor);
		// In init, a non-empty editHint makes the edit field the visible value view, while
		// textHint goes to the read-only text view.
		valueHint=array.getString(R.styleable.KeyValueView_editHint);
		array.recycle();
		init(context);

	}

	public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}


	public void init(Context context) {
		// Inflating with this as root attaches the row layout directly, so the lookups below find
		// children of this layout.
		View view = inflate(context, R.layout.layout_key_value,this);
		this.tvKey = (TextView) view.findViewById(R.id.tv_key);
		this.tvValue = (TextView)view.findViewById(R.id.tv_value);
		this.etValue=(EditText)view.findViewById(R.id.et_value);
		llParent=(LinearLayout)view.findViewById(R.id.ll_address);
		flContainer = (RelativeLayout)findViewById(R.id.flContainer);

        etValue.setHintTextColor(valueHintColor);
		tvValue.setHintTextColor(valueHintColor);

		// Falls back to the arrow icon when XML supplies none, so setDrawableVisibility has a
		// drawable to size from.
		if (drawable==null)
			drawable = UIUtils.getDrawable(getContext(), R.mipmap.right);

		tvKey.setText(key);
		tvValue.setText(value);
		// The two-argument constructor stores -1 when keySize is absent, which skips this call and
		// keeps the layout's text size.
		if(keySize!=-1){
			setKeySize(keySize);
		}
		if(valueSize!=-1){
           setValueSize(valueSize);
        }
		setKeyColor(keyColor);
		setValueColor(valueColor);
		//设置是否需要后面的右码头箭头
		setDrawableVisibility(drawableVisibility);

		// Padding reaches only the value views visible at this point, before the hint-based
		// visibility choice below.
		setDrawablePadding(drawablePadding);

        //设置提示字符的颜色
        setValueHintColor(valueHintColor);
		// setHint shows etValue and sets tvValue to GONE even when valueHint is null, so the
		// value-size call just below reaches etValue; the visibility block further down then sets
		// the final state.
		setHint(valueHint);
		setTextHint(textHint);
		if(valueSize!=-1){
			setValueSize(valueSize);
		}

		llParent.setOnClickListener(this);
		etValue.setOnClickListener(this);
		tvValue.setOnClickListener(this);

		if(valueHint!=null && !valueHint.equals("")){
			etValue.setVisibility(View.VISIBLE);
			tvValue.setVisibility(View.INVISIBLE);
            etValue.setHint(valueHint);
        }else{
			etValue.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.VISIBLE);
        }

		// This block runs last; a textHint ends with tvValue VISIBLE and etValue INVISIBLE,
		// otherwise the editHint branch's choice is kept.
		if(textHint!=null && !textHint.equals("")){
			etValue.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.VISIBLE);
			tvValue.setHint(textHint);
		}else if(valueHint==null || valueHint.equals("")){
			etValue.setVisibility(View.INVISIBLE);
			tvValue.setVisibility(View.VISIBLE);
		}

		// Goes through the overridden setClickable, so only llParent changes.
		setClickable(clickable);
		// The edit field starts non-focusable and cannot take text input until
		// setEtValueFocus(true); its enabled state comes from the XML enabled attribute.
		etValue.setFocusable(false);
		etValue.setFocusableInTouchMode(false);
		etValue.setEnabled(enabled);
	}

	/**
     *是否开启可点击
	 */
	public void setEtValueClickable(boolean etValueClickable) {
		// Has no effect while etValue is hidden. Turning it on also makes llParent non-clickable
		// so taps land on the field; turning it off leaves llParent as it was.
		if(etValue.getVisibility() == VISIBLE){
			etValue.setClickable(etValueClickable);
			etValue.setEnabled(etValueClickable);
			if(etValueClickable){
				//当etView时,不可以让父布局点击
                setClickable(false);
			}
		}
	}

	/**
	 * Overridden to change only llParent, the view that holds the row's tap listener, and not this
	 * layout itself.
	 */
	@Override
	public void setClickable(boolean clickable) {
		llParent.setClickable(clickable);
	}

	/**
	 * 主动设置ev的获取焦点
	 */
	public void setEtValueFocus(boolean etValueFocus) {
		// Acts only when the request differs from the current state: true while etValue lacks
		// focus, or false while it has it. Example: true with etValue unfocused makes it focusable
		// in touch mode, clickable and enabled (if visible), then requests focus.
		if(etValueFocus == !etValue.isFocused()){
			etValue.setFocusable(etValueFocus);
			etValue.setFocusableInTouchMode(etValueFocus);
			setEtValueClickable(etValueFocus);
			etValue.requestFocus();

			etValue.findFocus();
		}
	}

	/**
	 * After this both value views are hidden, so setValue writes nothing, getValue throws while
	 * the custom view is visible, and setDrawableVisibility and both setValueRightDrawable
	 * overloads throw.
	 */
	public void addCustomView(View view){
		this.customView = view;
		tvValue.setVisibility(View.INVISIBLE);
		etValue.setVisibility(View.INVISIBLE);
		flContainer.addView(view);
	}


	public void setKey(String key) {
		tvKey.setText(key);

	}

	public void setKey(@StringRes int resid) {
		tvKey.setText(resid);
	}


	public void setKeySize(int keySize) {
		this.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,keySize);
	}

	/**
	 * Sizes only the first visible value view, tvValue before etValue; with both hidden nothing
	 * changes.
	 */
	public void setValueSize(int valueSize){
		if(tvValue.getVisibility()==VISIBLE){
			tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueSize);
		}else if(etValue.getVisibility()==VISIBLE){
			etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueSize);
		}
	}

	/**
	 * 显示文本的tvValue
	 */
	public void setTvValueVisible(int visible) {
		tvValue.setVisibility(visible);
    }

	/**
     * 设置可编辑的etValue是否显示,显示时父布局不可点击
	 */
	public void setEtValueVisible(int visible) {
		etValue.setVisibility(visible);
		if(visible==VISIBLE){
		    setClickable(false);
        }
	}

    /**
     * 设置value的值
     */
	public void setValue(String value) {
		// Writes to each visible value view, so both get the text when both are visible; with
		// neither visible the value is dropped.
		if(tvValue.getVisibility()==VISIBLE){
			tvValue.setText(value);
        }
        if(etValue.getVisibility()==VISIBLE){
			etValue.setText(value);
        }
	}

	/**
	 * Unlike the String overload, only the first visible view, tvValue before etValue, gets the
	 * text.
	 */
	public void setValue(@StringRes int resid) {
		if(tvValue.getVisibility()==VISIBLE){
			tvValue.setText(resid);
		}else if(etValue.getVisibility()==VISIBLE){
			etValue.setText(resid);
		}
	}


	/**
     * 获得value的值
	 */
	public String getValue() {
		// Reads tvValue first, then etValue. With both hidden it returns an empty string, unless
		// the custom view is visible, in which case it throws.
		if (tvValue.getVisibility()==VISIBLE)
			return tvValue.getText().toString();
		else if(etValue.getVisibility()==VISIBLE)
			return etValue.getText().toString();
		else if(customView!=null) {
			if (customView.getVisibility()==VISIBLE)
				throw new RuntimeException("customView is visible !");
		}
		return "";
	}

	/**
	 * GONE installs a transparent ALPHA_8 bitmap of the icon's minimum size, so the value text
	 * keeps the same gap on the right; VISIBLE shows the stored icon; INVISIBLE removes it so the
	 * text can use that width. Other values change nothing, and the call throws when neither value
	 * view is visible.
	 */
	public void setDrawableVisibility(int visibility){
		if (tvValue.getVisibility()==VISIBLE ||etValue.getVisibility()==VISIBLE){

			if(visibility==View.GONE){
				// A zero minimum width or height makes Bitmap.createBitmap throw.
				Bitmap mBitmap = Bitmap.createBitmap(drawable.getMinimumWidth(),
						drawable.getMinimumHeight(), Bitmap.Config.ALPHA_8);
				BitmapDrawable bmpDraw = new BitmapDrawable(getContext().getResources(), mBitmap);
				setValueRightDrawable(bmpDraw);
			}else if(visibility==VISIBLE){
				setValueRightDrawable(drawable);
			}else if(visibility==INVISIBLE){
				setValueRightDrawable((Drawable) null);
			}

		}else {
			throw new RuntimeException("tvValue is not visible!");
		}

	}


	/**
	 * Replaces the stored icon with the bitmap, so a later setDrawableVisibility(VISIBLE) shows it
	 * again; works only while tvValue is visible and throws otherwise.
	 */
	public void setValueRightDrawable(@NonNull Bitmap drawableid) {
		if (tvValue.getVisibility()==VISIBLE){
			drawable = new BitmapDrawable(getContext().getResources(),drawableid);
			// measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height to size the
			// icon against.
			measure(0, 0);
			if ((getMeasuredHeight() - 2 * drawablePadding) < drawable.getMinimumHeight())
				drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding,
						getMeasuredHeight() - drawablePadding);
			else
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
			tvValue.setCompoundDrawables(null, null, drawable, null);
		}else {
			throw new RuntimeException("tvValue is not visible!");
		}
	}

	public void setValueRightDrawable(@Nullable Drawable drawable) {

		if (tvValue.getVisibility()==VISIBLE || etValue.getVisibility()==VISIBLE){
			if(drawable!=null){
				measure(0, 0);
				// Bounds must be set because setCompoundDrawables uses them as given. If the
				// natural height minus twice the padding is below the icon's minimum height, the
				// icon becomes a square of height minus one padding; e.g. height 100, padding 30,
				// icon 48: 40 < 48, so bounds are 70 by 70. Otherwise the icon keeps its minimum
				// size.
				if ((getMeasuredHeight() - 2 * drawablePadding) < drawable.getMinimumHeight())
					drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding,
							getMeasuredHeight() - drawablePadding);
				else
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
			}
			// Both views get the icon when both are visible; a null drawable clears the right
			// icon.
			if(tvValue.getVisibility()==VISIBLE)
				tvValue.setCompoundDrawables(null, null, drawable, null);
			if(etValue.getVisibility()==VISIBLE)
				etValue.setCompoundDrawables(null, null, drawable, null);

		}else {

			throw new RuntimeException("tvValue or etValue is not visible!");
		}
	}

	/**
	 * Hidden views are skipped, so padding set before a visibility switch does not carry over to
	 * the view shown afterwards.
	 */
	public void setDrawablePadding(int padding) {
		if(tvValue.getVisibility()==View.VISIBLE)
			this.tvValue.setCompoundDrawablePadding(padding);
		if(etValue.getVisibility()==View.VISIBLE)
			this.etValue.setCompoundDrawablePadding(padding);
	}


	public void setKeyColor(int keyColor) {
		this.tvKey.setTextColor(keyColor);
	}

	/**
	 * Colours both value views whatever their visibility, unlike most setters here.
	 */
	public void setValueColor(int valueColor) {

		this.tvValue.setTextColor(valueColor);

		this.etValue.setTextColor(valueColor);
	}

	public int getValueHintColor() {
		return valueHintColor;
	}

	/**
	 * Stores the colour for getValueHintColor and applies it to both value views' hints.
	 */
	public void setValueHintColor(int valueHintColor) {
		this.valueHintColor = valueHintColor;
		etValue.setHintTextColor(valueHintColor);
		tvValue.setHintTextColor(valueHintColor);
	}

	public EditText getEtView() {
		return  etValue;

	}

	public TextView getTvView() {
		return tvValue;
	}

	public View getCustomView() {
		return customView;
	}

	public interface OnValueClickListener{
		void onValueClick(KeyValueView view);
	}

	/**
	 * llParent, tvValue and etValue all route here; the listener receives this row, not the tapped
	 * child, and nothing happens when no listener is set.
	 */
	@Override
	public void onClick(View v) {
		if(listener!=null){
				listener.onValueClick(this);
		}
	}

	public void setOnValueClickListener(OnValueClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Adds to etValue's watchers instead of replacing earlier ones; changes to tvValue are not
	 * reported.
	 */
	public void setOnTextChangedListener(TextWatcher textChangedListener) {
		this.etValue.addTextChangedListener(textChangedListener);
	}




	/**
	 * Only stores the field, which init reads when choosing the visible value view and its hint.
	 */
	public void setTextHint(String textHint) {
		this.textHint=textHint;
	}


	/**
	 * Uses GONE for tvValue so it takes no space while etValue shows the hint; a null hint still
	 * switches the views.
	 */
	public void setHint(final String hint) {
		this.etValue.setHint(hint);
		this.etValue.setVisibility(View.VISIBLE);
		this.tvValue.setVisibility(View.GONE);
	}
}
