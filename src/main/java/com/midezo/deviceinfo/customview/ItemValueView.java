/*
 * Builds a key/value row: it inflates a layout into itself and fills the key and value texts from
 * XML attributes. Clicks on the inner row go to an optional listener, which receives this view.
 * Setters and getters act directly on the two TextViews.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midezo.deviceinfo.R;

public class ItemValueView extends LinearLayout implements View.OnClickListener {

    private TextView tvKey,tvValue;
    private LinearLayout llParent;
    private String keyText,valueText,hintText;
    private Context context;
    private OnValueClickListener listener;

    public ItemValueView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only this constructor reads the XML attributes. It must do so before init, because init
     * copies keyText and valueText into the TextViews. The other constructors leave both texts
     * null.
     */
    public ItemValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.ItemValueView);
        keyText = ta.getString(R.styleable.ItemValueView_key_name);
        valueText = ta.getString(R.styleable.ItemValueView_value_name);
        hintText = ta.getString(R.styleable.ItemValueView_value_hint);
        ta.recycle();
        init(context);
    }

    public ItemValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Passing this as the root attaches the inflated layout as a child, so the findViewById
        // calls below search inside it.
        View view = View.inflate(context, R.layout.view_equipment_item,this);
        tvKey = view.findViewById(R.id.view_equipment_name);
        tvValue = view.findViewById(R.id.view_equipment_value);
        llParent = view.findViewById(R.id.view_equipment_item);
        // The click listener sits on the inner layout, so taps on that row reach onClick.
        llParent.setOnClickListener(this);

        tvKey.setText(keyText);
        tvValue.setText(valueText);
    }

    /**
     * Applies to the inner row that owns the click listener, not to this view's own flag.
     */
    @Override
    public void setClickable(boolean clickable){
        llParent.setClickable(clickable);
    }
    public void setValueHint(String hint){
        tvValue.setHint(hint);
    }

    public void setValueHint(int textRes){
        tvValue.setHint(textRes);
    }
    public void setValueText(String text){
        tvValue.setText(text);
    }
    public void setValueText(int textRes){
        tvValue.setText(textRes);
    }

    public void setKeyText(String text){
        tvKey.setText(text);
    }

    public void setKeyText(int textRes){
        tvKey.setText(textRes);
    }

    /**
     * Returns the text without surrounding whitespace, so " 12 " gives "12". Hint text is not part
     * of getText.
     */
    public String getValueText(){
        return tvValue.getText().toString().trim();
    }
    public String getKeyText(){
        return tvKey.getText().toString().trim();
    }

    /**
     * Passes this compound view rather than the inner row, so the listener can call getValueText
     * and getKeyText.
     */
    @Override
    public void onClick(View view) {
        if (listener!=null){
            listener.OnValueClick(this);
        }
    }

    public void setOnValueClickListener(OnValueClickListener listener){
        this.listener = listener;
    }

    public interface OnValueClickListener{
        void OnValueClick(ItemValueView view);
    }
}
