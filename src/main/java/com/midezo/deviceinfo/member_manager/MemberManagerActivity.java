/*
 * Shows the member management screen as a tab layout over a view pager with two fragment pages, a
 * manager page and an audit page. onCreate sets the layout, then builds the fragment and title
 * lists in initData, then wires them to the pager in initView. The lists must exist before the
 * adapter is made.
 */
package com.midezo.deviceinfo.member_manager;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.member_manager.audit.AuditFragment;
import com.midezo.deviceinfo.member_manager.member.ManagerFragment;
import com.lk.baselibrary.adapter.TabAdapter;
import com.lk.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理页面
 */

public class MemberManagerActivity extends BasePresenterActivity<MemberManagerPresenter> implements MemberManagerContract.IView {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager viewPager;

    private List<BaseFragment> fragmentList;
    private List<String> tabs;
    /**
     * Titles match fragments by position: index 0 labels managerFragment and index 1 labels
     * auditFragment.
     */
    private String[] titleArr = new String[]{"成员管理", "绑定审批/申请"};
    private int pendingIntent;

    ManagerFragment managerFragment;
    AuditFragment auditFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manager);
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The pending_intent extra picks the starting tab index. Without it the default 0 leaves
        // the first tab selected, while 1 opens the audit page.
        pendingIntent = getIntent().getIntExtra("pending_intent", 0);
        fragmentList = new ArrayList<>();
        tabs = new ArrayList<>();
        managerFragment = ManagerFragment.newInstance();
        auditFragment = AuditFragment.newInstance();
        fragmentList.add(managerFragment);
        fragmentList.add(auditFragment);

        tabs.add(titleArr[0]);
        tabs.add(titleArr[1]);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, tabs);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off screen, so switching tabs does not rebuild
        // either fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        if (pendingIntent != 0) {
            viewPager.setCurrentItem(pendingIntent);
        }
    }


    @Override
    public int getTitleText() {
        return R.string.member_manager;
    }

}
