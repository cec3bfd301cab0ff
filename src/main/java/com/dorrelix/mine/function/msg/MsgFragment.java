/*
 * Shows the message list in a RecyclerView inside a pull-to-refresh layout and lets the user
 * select messages for deletion. The fragment asks its MsgContract.Presenter to refresh, load more,
 * mark read or delete, and the presenter pushes results back through the View callbacks, mainly
 * updateMsgList. Selection state is held twice, in each Msg's select flag and in msgIds, and the
 * host MsgActivity is told to reset select mode, show the right button, set the choice text and
 * hide the bottom layout. EventBus events for some message types reload the list.
 */
package com.dorrelix.mine.function.msg;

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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.mqtt.event.LPEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseFragment implements MsgContract.View {
    @BindView(R.id.rv_msg_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * True while select mode is on; in that mode a tap toggles selection as well as marking the
     * message read.
     */
    private boolean mIsShowDot = false;

    private List<Msg> mMsgList;

    private MsgListAdapter mMsgListAdapter;

    private TitlebarView titlebarView;

    MsgContract.Presenter mPresenter;

    /**
     * Ids of selected messages, kept in step with each Msg's select flag by the click listener and
     * the showDelete methods.
     */
    private List<String> msgIds;

    private DateDecoration mDateDecoration;

    /**
     * Handed to DateDecoration, so it is cleared and refilled rather than reassigned.
     */
    private List<Decoration> mDecorationList;

    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for the whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    /**
     * mPresenter must already be set through setPresenter; otherwise start is skipped and the
     * refresh callbacks below would call a null presenter.
     */
    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new MsgListAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(listener);
        mDecorationList = new ArrayList<>();
        if (mPresenter != null) {
            mPresenter.start();
        }
        mRecyclerView.setAdapter(mMsgListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        // Both gestures reset the host's select mode; the host must be a MsgActivity or the cast
        // throws ClassCastException.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refreshMsg(System.currentTimeMillis(),true);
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
     * The null check covers EventBus events that arrive while the layout is not bound, since the
     * fragment stays registered until onDestroy.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null)
            mRefreshLayout.startRefresh();
    }


    /**
     * Turns select mode on or off; turning it off also drops every selection, both in msgIds and
     * on each Msg.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShowDot = isShow;
        mMsgListAdapter.showDeleteDot(isShow);
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Always keeps select mode on; check false clears all selections, check true leaves them as
     * they are.
     */
    public void showDeleteChoice(boolean check) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!check) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * With true, every message is marked and msgIds is rebuilt from scratch, so 5 messages give
     * exactly 5 ids.
     */
    public void showDeleteAll(boolean isShow) {
        mIsShowDot = isShow;
        if (isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isShow);
    }



    /**
     * 将信息置为已读状态
     *
     * @param msg
     */
    @Override
    public void updateMsgSuc(Msg msg) {
        // Read value 1 is the read state; the click listener asks for this only when the read
        // value is 0.
        msg.setRead(1);
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMsgFail() {
    }

    public void deleteMessage() {
        mPresenter.deleteMessage();
    }

    /**
     * 更新消息页面消息
     */
    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList,boolean isLoadMore) {
        msgIds.clear();
        // mMsgList is cleared and refilled rather than reassigned, keeping the same instance that
        // init passed to MsgListAdapter.
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);
        ((MsgActivity) context).showRightBtn(mMsgList.size() ==0 ? true : false);
        // DateDecoration is created once per view and then only fed the refreshed list;
        // onDestroyView nulls it, so the next view adds its own.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(), mDecorationList, R.color.module_mine_gray, 60, R.color.module_mine_dark_gray, 25);
            if (mRecyclerView != null)
                mRecyclerView.addItemDecoration(mDateDecoration);
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }
        // An empty result also hides the host's bottom layout.
        if (mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    public int getDataListSize(){
        return mMsgList.size();
    }

    @Override
    public void setMsgList(List<Msg> msgList, List<Decoration> decorationList,boolean isLoadMore) {
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and load-more animations, whichever one was running; skipped once
        // the layout binding is gone.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void deleteSuc() {
        // After a delete, the selection is cleared, select mode ends and the list is reloaded.
        msgIds.clear();
        showDeleteDot(false);
        ToastUtil.toastShort(getContext(),R.string.module_mine_del_success);
        refreshLayout();
    }

    @Override
    public void deleteFail() {
        ToastUtil.toastShort(getContext(),R.string.module_mine_del_fail_retry);
    }

    @Override
    public void noMsgData() {
        // Clears the backing list and notifies the adapter.
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        // getActivity can be null while the fragment is detached, hence the check.
        MsgActivity msgActivity = (MsgActivity) getActivity();
        if (msgActivity != null) {
            msgActivity.hideBottomLayout();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties list state with the view; init allocates fresh lists when the next view is
        // created.
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mDateDecoration = null;
    }

    /**
     * 设置listener
     */
    private MsgListAdapter.OnItemClickListener listener = new MsgListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View item, int position) {
            // Ignores stale positions, for example a click delivered after the list shrank.
            if (position < 0 || position >= mMsgList.size()) {
                return;
            }
            Msg msg = mMsgList.get(position);
            // In select mode a tap flips the message's select flag and adds its id to or removes
            // it from msgIds.
            if (mIsShowDot) {
                if (msg.isSelect()) {
                    msg.setSelect(false);
                    msgIds.remove(msg.getId());
                } else {
                    msg.setSelect(true);
                    msgIds.add(msg.getId());
                }
                // The choice text shows select-all: with 3 messages it is true only once all 3 ids
                // are in msgIds.
                if (msgIds.size() == mMsgList.size()) {
                    ((MsgActivity) context).setChoiceText(true);
                } else {
                    ((MsgActivity) context).setChoiceText(false);
                }
                mMsgListAdapter.notifyItemChanged(position);
            }
            // Unread messages are marked read on every tap, in or out of select mode.
            if (msg.getRead() == 0){
                mPresenter.updateMsg2Read(msg, "message");
            }
        }
    };

    @Override
    public void setPresenter(@NonNull MsgContract.Presenter presenter) {
        // Preconditions.checkNotNull rejects null, so mPresenter is only ever set to a real
        // presenter.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    public void setTitlebarView(TitlebarView titlebarView) {
        this.titlebarView = titlebarView;
    }

    /**
     * Only the rail, photograph and lowBattery types reload the list; other types are ignored. It
     * runs on the main thread so refreshLayout can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(MsgEvent msgEvent) {
        String type = msgEvent.getType();
        switch (type) {
            case "rail":
            case "photograph":
            case "lowBattery":
                refreshLayout();
                break;
        }
    }

    /**
     * Any LPEvent reloads the list, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLPMessage(LPEvent lpEvent){
        refreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
