/*
 * Shows two swipeable pages, OwnFragment and OtherFragment, under a tab strip. onCreate sets the
 * layout and then calls initData, which fills the fragment list and the title list in matching
 * order. It then calls initView, which gives both lists to a TabAdapter on the ViewPager and ties
 * the TabLayout to that pager.
 */
package com.midezo.deviceinfo.activity.award;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.award.other.OtherFragment;
import com.midezo.deviceinfo.activity.award.own.OwnFragment;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.adapter.TabAdapter;
import com.lk.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 奖励
 * </pre>
 */
public class AwardActivity extends BasePresenterActivity<AwardPresenter> implements AwardContract.IView {

    OwnFragment ownFragment;
    OtherFragment otherFragment;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager viewPager;
    /**
     * Index 0 labels ownFragment's page and index 1 labels otherFragment's page, because initData
     * adds titles and fragments in the same order.
     */
    private String[] titleArr = {"我的小孩", "其他小孩"};
    private List<BaseFragment> fragmentList;
    private List<String> tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        // initData must run first, since initView passes fragmentList and tabs to the adapter and
        // both are null until initData creates them.
        initData();
        initView();
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        tabs = new ArrayList<>();
        ownFragment = OwnFragment.newInstance();
        otherFragment = OtherFragment.newInstance();
        fragmentList.add(ownFragment);
        fragmentList.add(otherFragment);
        tabs.add(titleArr[0]);
        tabs.add(titleArr[1]);
    }

    private void initView() {
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, tabs);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with only
        // two pages neither fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * Returns the resource id of the screen title, not the text itself.
     */
    @Override
    public int getTitleText() {
        return R.string.award_title;
    }


}
