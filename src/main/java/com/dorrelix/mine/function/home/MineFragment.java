package com.dorrelix.mine.function.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg_center.MsgCenterFragment;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The Mine tab: the user, the unread device messages, the message centre and the menu rows.
 */
public class MineFragment extends BaseFragment implements MineContract.View {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;

    @Inject
    MinePresenter mPresenter;
    @Inject
    DataCache mDataCache;
    @Inject
    Picasso mPicasso;
    @Inject
    GreenDaoManager mGreenDaoManager;
    @Inject
    MineNetApi mApi;

    private MsgCenterFragment mMsgCenterFragment;
    private int mMessageCount;
    private int mCampusCount;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        // An empty arguments bundle, never null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, which reads mDataCache, mPicasso and
        // mPresenter.
        DaggerMineComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .minePresenterModule(new MinePresenterModule(this))
                .build()
                .inject(this);
        // Starts from the last saved count, so the badge is right before the main screen reports
        // any change.
        mMessageCount = SpHelper.init(getContext()).getInt(SpHelper.LAST_UNREAD_MSG_COUNT, 0);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfo user = mDataCache.getUser();
        if (user != null) {
            // Falls back to the phone number when the name is empty.
            mTvName.setText(TextUtils.isEmpty(user.getName()) ? user.getPhone() : user.getName());
            // No load when the avatar is empty, so the layout's own image stays.
            if (!TextUtils.isEmpty(user.getAvator())) {
                mPicasso.load(user.getAvator()).placeholder(R.drawable.icon_adult_head)
                        .error(R.drawable.icon_adult_head).into(mIvAvatar);
            }
        }
        final HomeListAdapter adapter = new HomeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // Every callback replaces the whole list and redraws all rows.
        mPresenter.loadMineList(mineList -> {
            adapter.setData(mineList);
            adapter.notifyDataSetChanged();
        });
        mMsgCenterFragment = MsgCenterFragment.newInstance();
        // commitNow runs the transaction before returning instead of posting it.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_msg_center, mMsgCenterFragment).commitNow();
        // Applies the count stored before the badge view existed.
        setMessageCount(mMessageCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the campus count on every start, since a count that arrived while the child
        // view was missing was only stored.
        setCampusMsgCount(mCampusCount);
    }

    @Override
    public void setPresenter(MinePresenter presenter) {
        // Replaces the injected presenter.
        mPresenter = presenter;
    }

    @OnClick(R2.id.tv_msg_count)
    void openMessages() {
        Jump2Activity(MsgActivity.class);
    }

    /**
     * Unread device messages: shown on the messages badge, hidden at zero. The main screen keeps
     * the last count (LAST_UNREAD_MSG_COUNT) and tells only changes; the tab starts from it.
     */
    public void setMessageCount(int count) {
        mMessageCount = count;
        // Before the view is bound, the count is only stored; onViewCreated applies it.
        if (mTvMsgCount != null) {
            mTvMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden, so it is current when it shows again.
            mTvMsgCount.setText(getString(R.string.module_mine_fmt_msg_count, count));
        }
    }

    /**
     * Unread campus messages: shown on the message centre's campus card.
     */
    public void setCampusMsgCount(int count) {
        mCampusCount = count;
        // Without the child fragment or its view, the count is only stored and applied in onStart.
        if (mMsgCenterFragment != null && mMsgCenterFragment.getView() != null) {
            mMsgCenterFragment.setCampusCount(count);
        }
    }
}
