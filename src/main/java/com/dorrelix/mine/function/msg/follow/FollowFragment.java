/*
 * Shows a list of messages that can be refreshed and paged, lets the user select messages to
 * delete, and lets the user answer each message with one of two choices after a confirmation
 * dialog. onCreate injects FollowPresenter and registers with EventBus. init, the refresh and
 * load-more listeners, the dialogs and deleteMessage call the presenter, and the presenter answers
 * through the MsgContract.IView callbacks below. Those callbacks refill mMsgList and
 * mDecorationList in place, because the adapter and DateDecoration hold the same list objects.
 * Selection is kept twice: as each Msg's select flag and as its id in msgIds. The host must be a
 * MsgActivity, since context and getActivity are cast to it.
 */
package com.dorrelix.mine.function.msg.follow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.MsgContract;
import com.midezo.deviceinfo.utils.DialogUtils;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FollowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FollowFragment extends BaseFragment implements MsgContract.IView {

    /**
     * These fields are package-visible because FollowFragment_ViewBinding assigns them directly.
     */
    @BindView(R.id.rv_follow_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.follow_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.follow_status_view)
    StatusView statusView;


    /**
     * DaggerFollowComponent fills this field in onCreate through FollowFragment_MembersInjector,
     * which writes it directly, so it must not be private.
     */
    @Inject
    FollowPresenter mPresenter;
    private FollowAdapter mMsgListAdapter;
    /**
     * The same list object is handed to FollowAdapter in init, so updates use clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Msg> mMsgList;
    private List<String> msgIds;
    /**
     * DateDecoration is built over this exact list, so it is refilled in place like mMsgList.
     */
    private List<Decoration> mDecorationList;
    /**
     * When true, item clicks toggle selection instead of only marking the message read.
     */
    private boolean mIsShowDot = false;
    /**
     * Stays null until the first updateMsgList, then survives view recreation so init can attach
     * it to a new RecyclerView.
     */
    private DateDecoration mDateDecoration;

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FollowModule receives this fragment both as the view and as the lifecycle provider. This
        // must run before onViewCreated, because init calls mPresenter.start().
        DaggerFollowComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .followModule(new FollowModule(this, this))
                .build()
                .inject(this);

        // Paired with unregister in onDestroy, so refreshFllow is called only while the fragment
        // exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(),
                R.color.module_mine_line_e0e0e0, 1));
        // Only true when updateMsgList ran before this view was built, for example after the view
        // was destroyed and inflated again.
        if (mDateDecoration != null) {
            mRecyclerView.addItemDecoration(mDateDecoration);
        }
        // The lists must exist before mPresenter.start(), because presenter callbacks such as
        // updateMsgList write into them.
        msgIds = new ArrayList<>();

        mMsgList = new ArrayList<>();
        mMsgListAdapter = new FollowAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(clickListener);
        mDecorationList = new ArrayList<>();
        mPresenter.start();
        mRecyclerView.setAdapter(mMsgListAdapter);

        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));

        // Both gestures reset the activity's selection mode, since the list contents are about to
        // change.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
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
     * Starts the layout's refresh programmatically. The null check covers calls that arrive before
     * the views are bound or after unbind.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Left empty because the presenter arrives by field injection.
     */
    @Override
    public void setPresenter(@NonNull FollowPresenter presenter) {

    }

    /* 显示删除模式 */
    public void showDeleteDot(boolean isShowDot) {
        // Turning the mode off clears msgIds and every select flag, so a later session starts with
        // nothing selected.
        mIsShowDot = isShowDot;
        mMsgListAdapter.showDeleteDot(isShowDot);
        if (!isShowDot) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /* 显示删除选择模式 */
    public void showDeleteChoice(boolean isShowDot) {
        // Always turns the mode on. The argument only decides whether earlier selections survive:
        // false clears them, true keeps them.
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!isShowDot) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /* 显示全选 */
    public void showDeleteAll(boolean isShowDot) {
        // With true, msgIds is rebuilt from scratch before adding every id, so three messages give
        // exactly three ids. With false, only the mode flag changes.
        mIsShowDot = isShowDot;
        if (isShowDot) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isShowDot);
    }

    /* 删除消息 */
    public void deleteMessage() {

        // The toast appears before the request; the result comes back through deleteSuc or
        // deleteFail.
        ToastUtil.toastShort(getContext(), R.string.module_mine_deleting);

        mPresenter.deleteMessage();
    }


    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void dismissLoading() {
        // A presenter callback can arrive after the views are unbound. Both finishes are called
        // because this method is not told whether a refresh or a load-more is running.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean hasMore) {

        // All three lists are refilled in place, so the adapter and DateDecoration see the new
        // data without being rebuilt.
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);

        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0);

        // On the first call the decoration is created. If there is no RecyclerView yet, the
        // decoration is only stored, and init attaches it later. Later calls just pass the list
        // again.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(), mDecorationList, R.color.module_mine_gray,
                    60, R.color.module_mine_dark_gray, 25);
            if (null != mRecyclerView) {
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

        // An empty list hides the activity's bottom layout.
        if (mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        // The whole data set changed, so a full rebind is needed.
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuc() {
        // Leaves delete mode and clears every flag, then reloads, so deleted rows disappear.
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
        // clickListener passes the Msg taken from mMsgList, so setting it read here changes the
        // row on screen.
        msg.setRead(1);
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMsgFail() {

    }

    /**
     * mMsgList is created in init, so this is only valid after the view exists.
     */
    public int getDataListSize(){
        return mMsgList.size();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attentionSuc(View agreeView, View rejectView) {
        // Hides that row's two buttons at once, then reloads to get the server state.
        ToastUtil.toastShort(getContext(), R.string.module_mine_operation_success);
        agreeView.setVisibility(View.GONE);
        rejectView.setVisibility(View.GONE);
        refreshLayout();
    }

    @Override
    public void attentionFail() {
        // Reloads after a failure so the rows match the server again.
        refreshLayout();
        ToastUtil.toastShort(getContext(), R.string.module_mine_operation_fail);
    }


    /**
     * The field initializer runs at construction, so the listener is non-null when init hands it
     * to the adapter.
     */
    FollowAdapter.OnItemClickListener clickListener = new FollowAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {

            // Guards against NO_POSITION (-1) and a click that arrives after the list got shorter.
            if (position < 0 || position >= mMsgList.size()) { return; }
            // In select mode, a click toggles the flag and the id together. Example: with three
            // messages and two selected, selecting the third makes msgIds.size() equal 3, so the
            // "all" choice text is set true.
            Msg msg = mMsgList.get(position);
            if (mIsShowDot) {
                if (msg.isSelect()) {
                    msg.setSelect(false);
                    msgIds.remove(msg.getId());
                } else {
                    msg.setSelect(true);
                    msgIds.add(msg.getId());
                }

                if(msgIds.size() == mMsgList.size()) {
                    ((MsgActivity)context).setChoiceText(true);
                }else {
                    ((MsgActivity)context).setChoiceText(false);
                }
                mMsgListAdapter.notifyItemChanged(position);
            }

            // Runs in both modes: any click on an unread message asks the presenter to mark it
            // read.
            if (msg.getRead() == 0) {
                mPresenter.updateMsg2Read(msg, "attention");
            }

            Log.e("TAG", "=============OnItemClickListener================");
        }

        @Override
        public void onConfirm(View agreeView, View rejectView, int position) {
            if (position < 0) { return; }
            // The values are copied into finals when the user clicks, so the dialog callback uses
            // this row's data even if mMsgList is refilled before the user confirms.
            final String imei = mMsgList.get(position).getImei();
            final String id = mMsgList.get(position).getId();
            final String userId = mMsgList.get(position).getApple_openid();
            final String phone = mMsgList.get(position).getPhone();
            final String relationship = mMsgList.get(position).getRelationship();
            final String relationshipImageId = mMsgList.get(position).getRelationshipImageId();
            String message = getString(R.string.module_mine_fmt_agree_attention, mMsgList.get(position).getName());

            DialogUtils.showNormalDialog(context, getString(R.string.module_mine_prompt), message,
                    new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Passes 1, where onCancel passes 2. The two views go along so attentionSuc
                    // can hide them.
                    mPresenter.attention(imei, id, userId, 1, phone, relationship, relationshipImageId, agreeView, rejectView);
                }
            }, null);

            // Marking read happens right away, whatever the user answers in the dialog.
            if (mMsgList.get(position).getRead() == 0) {
                mPresenter.updateMsg2Read(mMsgList.get(position), "attention");
            }
        }

        @Override
        public void onCancel(View agreeView, View rejectView, int position) {
            if (position < 0) { return; }

            final String imei = mMsgList.get(position).getImei();
            final String id = mMsgList.get(position).getId();
            final String userId = mMsgList.get(position).getApple_openid();
            final String phone = mMsgList.get(position).getPhone();
            final String relationship = mMsgList.get(position).getRelationship();
            final String relationshipImageId = mMsgList.get(position).getRelationshipImageId();

            String message = getString(R.string.module_mine_fmt_reject_attention, mMsgList.get(position).getName());

            DialogUtils.showNormalDialog(context, getString(R.string.module_mine_prompt), message,
                    new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Same request as onConfirm, but with 2.
                    mPresenter.attention(imei, id, userId, 2, phone, relationship, relationshipImageId, agreeView, rejectView);
                }
            },null);

            if (mMsgList.get(position).getRead() == 0) {
                mPresenter.updateMsg2Read(mMsgList.get(position), "attention");
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFllow(MsgEvent event) {
        // The type must match one of these strings exactly to trigger a reload; any other type is
        // ignored. MAIN delivery is needed because refreshLayout touches views.
        switch (event.getType()) {
            case "checkedResults":
            case "applicationRrecord":
            case "applicationOvertime"://关注申请记录
                refreshLayout();
                break;
            default:
                break;
        }
    }


}
