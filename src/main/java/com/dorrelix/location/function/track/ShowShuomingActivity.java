/*
 * Shows a screen built from the module_shuoming layout under a title bar whose left button closes
 * it. The activity registers itself as the title bar's click listener, so leftClick finishes it
 * and also removes it from AppManager.
 */
package com.dorrelix.location.function.track;

import android.os.Bundle;
import android.view.View;

import com.dorrelix.location.R;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;

public class ShowShuomingActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_shuoming);
        initTitleBar();
        titlebarView.setTitle(R.string.module_location_instruction);
        titlebarView.setTitleBarClickListener(this);
    }
    private void initTitleBar(){titlebarSetLeftFinish();}

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void leftClick() {
        // Besides finishing, the activity is handed to AppManager.removeActivity so that manager
        // drops it too.
        finish();
        AppManager.removeActivity(ShowShuomingActivity.this);
    }

    @Override
    public void rightClick() {

    }
    public TitlebarView getTitleView(){return titlebarView;}
    /**
     * Hides the title bar's right button in two ways, through its flag and through its visibility.
     */
    public void hideTitleView(){
        titlebarView.setRightBtn(false);
        titlebarView.setBtnRightVisible(false);
    }
}
