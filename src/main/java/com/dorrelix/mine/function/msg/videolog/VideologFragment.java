/*
 * Lists notification messages in a pull-to-refresh list and lets the user select and delete them.
 * onCreate builds the Dagger component, which injects mPresenter, and registers the fragment on
 * the EventBus. onViewCreated then sets up the RecyclerView, the adapter and the refresh
 * listeners, and starts the presenter. The presenter answers through VideoView callbacks such as
 * updateMsgList, noMsgData and deleteSuc, which rewrite mMsgList in place and notify the adapter
 * that shares it. Selection lives both in each Msg's select flag and in msgIds, and the hosting
 * MsgActivity is reached by casting the context.
 */
package com.dorrelix.mine.function.msg.videolog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.MsgContract;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideologFragment extends BaseFragment implements MsgContract.VideoView {
    @BindView(R.id.notice_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_notice_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.notice_status_view)
    StatusView statusView;
    private VideologAdapter mMsgListAdapter;
    private List<Msg> mMsgList;
    private List<Decoration> mDecorationList;
    private DateDecoration mDateDecoration;
    /**
     * IDs of the selected messages. The click listener and the bulk selection methods keep this
     * list in step with the Msg select flags.
     */
    private List<String> msgIds;
    /**
     * True while rows are in select mode; taps then toggle selection as well as marking the
     * message read.
     */
    private boolean mIsShowDot = false;
    @Inject
    VideologPresenter mPresenter;

    public static VideologFragment newInstance() {
        Bundle args = new Bundle();
        VideologFragment fragment = new VideologFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module receives this fragment twice, as the view callback and as the lifecycle
        // provider. Injection must finish here, before init() calls mPresenter.start().
        DaggerVideologComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .videologModule(new VideologModule(this, this))
                .build()
                .inject(this);
        // Paired with unregister in onDestroy, not onDestroyView, so events can still arrive
        // without a view. refreshNotice goes through refreshLayout, which skips when the refresh
        // view is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void setPresenter(@NonNull VideologPresenter presenter) {

    }

    /**
     * The adapter is handed the same mMsgList instance that later callbacks clear and refill, so
     * that list must not be reassigned after this point.
     */
    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new VideologAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(listener);
        mDecorationList = new ArrayList<>();
        mPresenter.start();
        mRecyclerView.setAdapter(mMsgListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        // Both pull-down and load-more reset the activity's selection mode, because the list
        // content is about to change.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //刷新取的最新数据 所以isBefore变为true
                mPresenter.refreshMsg(System.currentTimeMillis(), true);
                ((MsgActivity) context).initSeleteMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();
                ((MsgActivity) context).initSeleteMode();
            }
        });
    }

    /**
     * Starting the refresh fires onRefresh above, which reloads using the current time. It does
     * nothing when the view is not bound.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Turning the dots off also clears every selection, so re-entering select mode starts empty.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShowDot = isShow;
        if (mMsgListAdapter != null) {
            mMsgListAdapter.showDeleteDot(isShow);
        }
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Always enters select mode. When isChoiceAll is false the selection is cleared; when it is
     * true the current selection is left untouched.
     */
    public void showDeleteChoice(boolean isChoiceAll) {
        this.mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!isChoiceAll) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * True selects every message and puts each id into msgIds, so 3 messages give 3 ids. False
     * hides the dots but leaves the flags and msgIds as they were.
     */
    public void showDeleteAll(boolean isAll) {
        mIsShowDot = isAll;
        if (mIsShowDot) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isAll);
    }

    public void deleteMessage() {
        ToastUtil.toastShort(getContext(), R.string.module_mine_deleting);
        mPresenter.deleteMessage();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void updateMsgList(List<Msg> data, List<Decoration> decorations, boolean showMsgBtn) {
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(data);
        mDecorationList.addAll(decorations);
        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0);
        // The date decoration is created and added only once. Later calls just hand over the
        // decoration list, so the date headers are not added twice.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(
                    getContext(),
                    mDecorationList,
                    R.color.module_mine_gray,
                    60,
                    R.color.module_mine_dark_gray,
                    25.0F);
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }
        if (mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    public int getDataListSize() {
        return mMsgList.size();
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void dismissLoading() {
        // Returns early when the views are unbound. Otherwise it ends both the refresh and the
        // load-more spinners, since either one may have started the load.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    /**
     * Clears the selection and leaves select mode before refreshing, so the reloaded list starts
     * with no dots.
     */
    @Override
    public void deleteSuc() {
        msgIds.clear();
        showDeleteDot(false);
        ToastUtil.toastShort(getContext(), R.string.module_mine_del_success);
        refreshLayout();
    }

    @Override
    public void deleteFail() {
        ToastUtil.toastShort(getContext(), R.string.module_mine_del_fail_retry);
    }

    @Override
    public void updateMsgFail() {

    }

    /**
     * Clears the backing list and notifies the adapter, so rows already on screen are removed.
     */
    @Override
    public void noMsgData() {
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        ((MsgActivity) getActivity()).hideBottomLayout();
    }

    @Override
    public void updateMsgSuc(Msg msg) {
        // 1 counts as read here, because the click listener only requests updateMsg2Read when
        // getRead() is 0.
        msg.setRead(1);
        mMsgListAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the lists and drops the decoration, so the next view gets a new DateDecoration
     * attached to its own RecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mDateDecoration = null;
    }


    /**
     * Only the two listed event types trigger a reload; all others are ignored. It runs on the
     * main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(MsgEvent msgEvent) {
        switch (msgEvent.getType()) {
            case "identityTransfered":
            case "systemUpdate": {
                refreshLayout();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private VideologAdapter.OnItemClickListener listener = new VideologAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Rejects out-of-range positions, including the -1 that getAdapterPosition can return.
            if (position < 0 || position >= mMsgList.size()) {
                return;
            }

            Msg msg = mMsgList.get(position);
            if (mIsShowDot) { // 展示编辑的样子，可以选择删除消息了
                if (msg.isSelect()) {
                    msg.setSelect(false);
                    msgIds.remove(msg.getId());
                } else {
                    msg.setSelect(true);
                    msgIds.add(msg.getId());
                }
                // Compares counts, so selecting 5 of 5 shows the all-chosen text. An id is added
                // only when its Msg was unselected, so msgIds gains no duplicates through this
                // toggle.
                if (msgIds.size() == mMsgList.size()) {
                    ((MsgActivity) context).setChoiceText(true);
                } else {
                    ((MsgActivity) context).setChoiceText(false);
                }
                mMsgListAdapter.notifyItemChanged(position);
            }
            // Marking an unread message read happens in select mode too, because this check sits
            // outside the mIsShowDot branch.
            if (msg.getRead() == 0) {
                mPresenter.updateMsg2Read(msg, "notification");
            }

        }
    };
}
