package com.dorrelix.mine.function.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.function.msg.follow.FollowFragment;
import com.dorrelix.mine.function.msg.notice.NoticeFragment;
import com.dorrelix.mine.function.msg.videolog.VideologFragment;
import com.google.android.material.tabs.TabLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

/**
 * The device messages: reminders, follow requests, notices and the video-call log, one tab each.
 * The title bar's right button switches the tab on screen into select mode, with "select all" and
 * "delete" at the bottom. A notification opens the tab given by the extra pending_intent.
 */
public class MsgActivity extends BaseActivity {
    @BindView(R2.id.tabs)
    TabLayout mTabs;
    @BindView(R2.id.vp_view)
    ViewPager mViewPager;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.tv_select_all)
    TextView mTvSelectAll;

    @Inject
    MsgPresenter mMsgPresenter;

    private MsgFragment mMsgFragment;
    private FollowFragment mFollowFragment;
    private NoticeFragment mNoticeFragment;
    private VideologFragment mVideologFragment;
    private Fragment[] mFragments;
    private boolean mSelectMode;
    private boolean mAllSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_msg);
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_msg_title);
        titlebarView.setRightBtnText(true, R.string.module_mine_msg_edit);
        titlebarView.setBtnRightClickListener(v -> {
            if (mSelectMode) {
                initSeleteMode();
            } else {
                startSelectMode();
            }
        });

        Fragment page = findPage(0);
        mMsgFragment = page instanceof MsgFragment ? (MsgFragment) page : MsgFragment.newInstance();
        mMsgFragment.setTitlebarView(titlebarView);
        page = findPage(1);
        mFollowFragment = page instanceof FollowFragment ? (FollowFragment) page : FollowFragment.newInstance();
        page = findPage(2);
        mNoticeFragment = page instanceof NoticeFragment ? (NoticeFragment) page : NoticeFragment.newInstance();
        page = findPage(3);
        mVideologFragment = page instanceof VideologFragment ? (VideologFragment) page : VideologFragment.newInstance();
        mFragments = new Fragment[]{mMsgFragment, mFollowFragment, mNoticeFragment, mVideologFragment};
        DaggerMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .msgPresenterModule(new MsgPresenterModule(mMsgFragment))
                .build()
                .inject(this);

        final int[] titles = {R.string.module_mine_msg_tab_remind, R.string.module_mine_msg_tab_follow,
                R.string.module_mine_msg_tab_notice, R.string.module_mine_msg_tab_video};
        mViewPager.setOffscreenPageLimit(mFragments.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        mTabs.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initSeleteMode();
                showRightBtn(getDataListSize(position) == 0);
            }
        });
        int tab = getIntent().getIntExtra("pending_intent", 0);
        mViewPager.setCurrentItem(tab >= 0 && tab < mFragments.length ? tab : 0, false);
    }

    private void startSelectMode() {
        mSelectMode = true;
        titlebarView.setRightBtnText(true, R.string.module_mine_msg_cancel);
        mLlBottom.setVisibility(View.VISIBLE);
        setChoiceText(false);
        int position = mViewPager.getCurrentItem();
        if (position == 0) mMsgFragment.showDeleteDot(true);
        else if (position == 1) mFollowFragment.showDeleteDot(true);
        else if (position == 2) mNoticeFragment.showDeleteDot(true);
        else mVideologFragment.showDeleteDot(true);
    }

    /**
     * Leaves select mode on every tab whose list is on screen.
     */
    public void initSeleteMode() {
        mSelectMode = false;
        if (titlebarView != null) {
            titlebarView.setRightBtnText(true, R.string.module_mine_msg_edit);
        }
        hideBottomLayout();
        if (mMsgFragment.getView() != null) mMsgFragment.showDeleteDot(false);
        if (mFollowFragment.getView() != null) mFollowFragment.showDeleteDot(false);
        if (mNoticeFragment.getView() != null) mNoticeFragment.showDeleteDot(false);
        if (mVideologFragment.getView() != null) mVideologFragment.showDeleteDot(false);
    }

    /**
     * A tab reports whether its list is empty; the edit button follows the tab on screen.
     */
    public void showRightBtn(boolean isEmpty) {
        titlebarView.setBtnRightVisible(getDataListSize(mViewPager.getCurrentItem()) > 0);
    }

    public void hideBottomLayout() {
        if (mLlBottom != null) {
            mLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * True while every message of the tab is selected: the button then deselects them.
     */
    public void setChoiceText(boolean allSelected) {
        mAllSelected = allSelected;
        mTvSelectAll.setText(allSelected ? R.string.module_mine_msg_select_none : R.string.module_mine_msg_select_all);
    }

    @OnClick(R2.id.tv_select_all)
    void selectAll() {
        boolean all = !mAllSelected;
        int position = mViewPager.getCurrentItem();
        if (position == 0) {
            if (all) mMsgFragment.showDeleteAll(true); else mMsgFragment.showDeleteChoice(false);
        } else if (position == 1) {
            if (all) mFollowFragment.showDeleteAll(true); else mFollowFragment.showDeleteChoice(false);
        } else if (position == 2) {
            if (all) mNoticeFragment.showDeleteAll(true); else mNoticeFragment.showDeleteChoice(false);
        } else {
            if (all) mVideologFragment.showDeleteAll(true); else mVideologFragment.showDeleteChoice(false);
        }
        setChoiceText(all);
    }

    @OnClick(R2.id.tv_delete)
    void delete() {
        int position = mViewPager.getCurrentItem();
        if (position == 0) mMsgFragment.deleteMessage();
        else if (position == 1) mFollowFragment.deleteMessage();
        else if (position == 2) mNoticeFragment.deleteMessage();
        else mVideologFragment.deleteMessage();
        initSeleteMode();
    }

    private Fragment findPage(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }

    private int getDataListSize(int position) {
        Fragment fragment = mFragments[position];
        if (fragment.getView() == null) return 0;
        if (position == 0) return mMsgFragment.getDataListSize();
        if (position == 1) return mFollowFragment.getDataListSize();
        if (position == 2) return mNoticeFragment.getDataListSize();
        return mVideologFragment.getDataListSize();
    }
}
