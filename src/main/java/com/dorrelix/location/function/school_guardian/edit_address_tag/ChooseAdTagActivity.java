/*
 * Lets the user pick or type an address remark name and returns it to the calling screen. Preset
 * names from a string array are laid out as buttons, and tapping one copies its text into the edit
 * field. The title bar's save button returns the field's text as the "choose_ad_tag" extra with
 * RESULT_OK.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.utils.UiUtils;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * 添加地址，地址备注页
 */

public class ChooseAdTagActivity extends BaseActivity implements TitlebarView.BtnClickListener, FlowLayout.OnClickListener {
    @BindView(R2.id.cet_set_tag)
    ClearEditText clearSetTag;
    @BindView(R2.id.fl_ad_type)
    FlowLayout flAddType;
    private String[] defaultAddress;
    private String adTagStr = "";//地址备注名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ad_tag);
        defaultAddress = getResources().getStringArray(R.array.relationship);
        initTitleBar();
        // Binding has to come before the lines below, which use flAddType and clearSetTag.
        ButterKnife.bind(this);
        flAddType.setPadding(40, 40, 40, 40);
        flAddType.setmTextSize(17);
        flAddType.generateButtons(defaultAddress, UiUtils.px2dp(20), UiUtils.px2dp(20), UiUtils.px2dp(20), UiUtils.px2dp(20));
        flAddType.setmListener(this);

        adTagStr = getIntent().getStringExtra("query_name");//上个界面传递过来的地址备注
        // Falls back to the first preset when "query_name" is absent or empty, so the preset array
        // needs at least one entry.
        if (adTagStr == null || adTagStr.equals("")) {//默认取第一个备注
            clearSetTag.setText(defaultAddress[0]);
        } else {
            clearSetTag.setText(adTagStr);
        }
        // Puts the cursor after the prefilled text.
        clearSetTag.setSelection(clearSetTag.getText().length());

    }

    private void initTitleBar() {
        titlebarView.setTitle(R.string.module_location_address_name);//地址备注名称
        titlebarView.setRightBtnText(true, R.string.module_location_save);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        save();
    }

    private void save() {
        adTagStr = clearSetTag.getText().toString();
        // Only an exactly empty string is rejected, so a name of two spaces is returned as is. On
        // rejection the screen stays open and no result is set.
        if (adTagStr.equals("")) {
            ToastUtil.toastShort(R.string.module_location_please_set_address_name);//请输入地址名称
        } else {
            Intent intent = new Intent();
            intent.putExtra("choose_ad_tag", adTagStr);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    //选择默认备注的点击
    @Override
    public void onClick(TextView textView, int position) {
        // The tapped button's text replaces the field's text; position is not used.
        adTagStr = textView.getText().toString();
        clearSetTag.setText(adTagStr);
        clearSetTag.setSelection(adTagStr.length());
    }

    @Override
    public void onClick(List<View> allViews, List<Integer> three_num, List<String> age) {

    }
}
