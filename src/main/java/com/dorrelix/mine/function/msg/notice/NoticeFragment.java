/*
 * Lists notification messages, lets the user select and delete them, and marks a message read when
 * tapped. onCreate injects the presenter and registers for EventBus. init, run from onViewCreated,
 * builds the lists and adapter, starts the presenter and routes pull-to-refresh and load-more to
 * it. The presenter answers through the MsgContract.NView callbacks below. Selection is kept
 * twice, as Msg.isSelect flags and as ids in msgIds, and the click and show methods update both
 * together. Several methods cast the host to MsgActivity, so the fragment must live in one.
 */
package com.dorrelix.mine.function.msg.notice;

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
import com.dorrelix.mine.R2;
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

public class NoticeFragment extends BaseFragment implements MsgContract.NView {

    @Inject
    NoticePresenter mPresenter;
    @BindView(R2.id.notice_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_notice_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.notice_status_view)
    StatusView statusView;
    /**
     * The adapter holds this same list object. It is only ever cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Msg> mMsgList;
    private NoticeAdapter mMsgListAdapter;
    private List<Decoration> mDecorationList;
    /**
     * Created on the first updateMsgList and reused afterwards through setDecorationList. It is
     * reset in onDestroyView.
     */
    private DateDecoration mDateDecoration;
    /**
     * When true, a tap toggles a message's selection in addition to marking it read.
     */
    private boolean mIsShowDot = false;
    /**
     * Ids of the currently selected messages. They are created in init, so the selection methods
     * must not run before the view exists.
     */
    private List<String> msgIds;

    private NoticeAdapter.OnItemClickListener listener = new NoticeAdapter.OnItemClickListener() {
        @Override
        public void onClick(View v, int position) {
            // Also guards against a NO_POSITION (-1) click from the adapter; negative
            // positions are ignored here.
            if (position < 0 || position >= mMsgList.size()) //位置越界时忽略点击
                return;
            Msg msg = mMsgList.get(position);
            // Example: with 4 messages and 3 selected, selecting the fourth makes both sizes 4 and
            // the activity is told everything is chosen. Deselecting any one of them flips it
            // back.
            if (mIsShowDot) {
                if (msg.isSelect()) {
                    msg.setSelect(false);
                    msgIds.remove(msg.getId());
                } else {
                    msg.setSelect(true);
                    msgIds.add(msg.getId());
                }
                if (msgIds.size() == mMsgList.size()) {
                    ((MsgActivity) context).setChoiceText(true);
                } else {
                    ((MsgActivity) context).setChoiceText(false);
                }
                mMsgListAdapter.notifyItemChanged(position);
            }
            // Marking as read happens in both modes; the presenter reports back through
            // updateMsgSuc or updateMsgFail.
            if (msg.getRead() == 0) //标记为已读
                mPresenter.updateMsg2Read(msg, "notification");
        }
    };

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NoticeModule receives this fragment twice, once as the view and once as the lifecycle
        // provider. The EventBus registration here is matched by unregister in onDestroy, not
        // onDestroyView.
        DaggerNoticeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .noticeModule(new NoticeModule(this, this))
                .build()
                .inject(this);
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

    /**
     * The lists and adapter are created before mPresenter.start(), so a callback into
     * updateMsgList finds them initialised.
     */
    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));

        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new NoticeAdapter(this.getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(listener);
        mDecorationList = new ArrayList<>();

        mPresenter.start();

        mRecyclerView.setAdapter(mMsgListAdapter);

        mRefreshLayout.setBottomView(new LoadingMoreView(this.getContext()));

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull refresh asks for messages up to the current time, with true as the
                // refresh flag. Both refresh and load-more also reset the activity's selection
                // mode.
                mPresenter.refreshMsg(System.currentTimeMillis(), true);

                ((MsgActivity) context).initSeleteMode();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();

                ((MsgActivity) context).initSeleteMode();
            }
        });
    }

    /**
     * Null-guarded because EventBus events and deleteSuc can arrive while no view is bound.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Leaving delete mode drops the whole selection, clearing both the ids and every Msg flag.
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
     * Always enters delete mode. false clears the selection, and true keeps whatever is already
     * selected.
     */
    public void showDeleteChoice(boolean isChoiced) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!isChoiced) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * true selects every message and rebuilds msgIds in list order. false only turns delete mode
     * and the dots off.
     */
    public void showDeleteAll(boolean isChoiced) {
        mIsShowDot = isChoiced;

        if (isChoiced) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isChoiced);
    }

    /**
     * The outcome comes back through deleteSuc or deleteFail.
     */
    public void deleteMessage() {
        ToastUtil.toastShort(getContext(), R.string.module_mine_deleting);
        mPresenter.deleteMessage();
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();

        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);

        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0);

        // The decoration reads mDecorationList by reference, so on later calls it is refreshed
        // with setDecorationList instead of being added again.
        if (this.mDateDecoration == null) {
            this.mDateDecoration = new DateDecoration(getContext(), this.mDecorationList, R.color.module_mine_gray, 60, R.color.module_mine_dark_gray, 25.0F);
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(this.mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(this.mDecorationList);
        }

        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }

        // An empty list also hides the activity's bottom layout.
        if (mMsgList.size() == 0) {
            ((MsgActivity)getActivity()).hideBottomLayout();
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
    public void setPresenter(@NonNull NoticePresenter presenter) {

    }

    /**
     * Ends both the refresh and the load-more animations, because one callback serves both
     * requests. Calls after the view is gone are ignored.
     */
    @Override
    public void dismissLoading() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    /**
     * Leaves delete mode and clears the selection, then starts a refresh so the deleted rows
     * disappear.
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
    public void noMsgData() {
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        ((MsgActivity) getActivity()).hideBottomLayout();
    }

    @Override
    public void updateMsgSuc(Msg msg) {
        // The Msg object is the one in mMsgList, so setting read to 1 hides its unread marker on
        // the next bind.
        msg.setRead(1);
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMsgFail() {

    }

    /**
     * The lists are emptied and the decoration is dropped, so the next updateMsgList attaches a
     * fresh one to the new RecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mDateDecoration = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(MsgEvent event) {
        switch (event.getType()) {
            case "systemUpdate":
                refreshLayout();
                break;
            case "identityTransfered":
                refreshLayout();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
