/*
 * Shows the more-services screen by placing a TxMoreFragment into the fl_more_fun container under
 * a title bar. The fromPhoto and fromCheckTraffic intent extras read in init decide where leaving
 * goes. If either is true, both the title bar's left button and the back key start MainActivity
 * before finishing; otherwise the activity just finishes. In both paths AppManager.removeActivity
 * runs after finish.
 */
package com.sydetia.studentcard.guard.activities.morefunction;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.fragments.new_more.TxMoreFragment;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;

public class MoreActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    private FragmentManager fragmentManager;
    private boolean isFromPhoto = false;//是否从拍照页面跳入，为true时返回到首页，默认为false，
    private boolean isFromTraffic = false;//是否从流量查询跳入，为true时返回到首页，默认为false，

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        titlebarView.setTitle(R.string.more_server);
        init();
        titlebarView.setTitleBarClickListener(this);
    }

    private void init() {
        fragmentManager = getSupportFragmentManager();
        isFromPhoto = getIntent().getBooleanExtra("fromPhoto", false);
        isFromTraffic = getIntent().getBooleanExtra("fromCheckTraffic", false);
        // replace swaps out whatever fragment sits in fl_more_fun, and with no addToBackStack the
        // back key never pops the fragment but reaches onBackPressed below.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TxMoreFragment txMoreFragment = TxMoreFragment.newInstance();
        transaction.replace(R.id.fl_more_fun, txMoreFragment);
        transaction.commit();
    }

    @Override
    public void leftClick() {
        // Example: started with fromPhoto=true and no fromCheckTraffic extra, the flags are true
        // and false, so MainActivity is started before this activity finishes.
        if (isFromPhoto || isFromTraffic) {
            startActivity(new Intent(MoreActivity.this, MainActivity.class));
            MoreActivity.this.finish();
        } else {
            finish();
        }
        AppManager.removeActivity(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        if (isFromPhoto || isFromTraffic) {
            startActivity(new Intent(MoreActivity.this, MainActivity.class));
            MoreActivity.this.finish();
        } else {
            finish();
        }
        AppManager.removeActivity(this);
    }
}
