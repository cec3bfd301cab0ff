package com.midezo.deviceinfo.member_manager.audit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.midezo.deviceinfo.bean.Decoration;
import com.midezo.deviceinfo.bean.Msg;
import com.midezo.deviceinfo.customview.DateDecoration;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 绑定审批/申请: the follow requests of the user's watches, grouped by date. The admin agrees to
 * or refuses a pending request; a tap marks a request read.
 */
public class AuditFragment extends BaseFragment implements AuditContract.IView {

    @Inject
    AuditPresenter mPresenter;

    private TwinklingRefreshLayout mRefreshLayout;
    private StatusView statusView;
    private RecyclerView mRecyclerView;
    private final List<Msg> mMsgList = new ArrayList<>();
    private final List<Decoration> mDecorationList = new ArrayList<>();
    private DateDecoration mDateDecoration;
    private AuditAdapter mAdapter;

    public static AuditFragment newInstance() {
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAuditComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this, this))
                .baseModule2(new BaseModule2())
                .build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.twinkling_refresh_layout);
        statusView = view.findViewById(R.id.status_view);
        mRecyclerView = view.findViewById(R.id.rv_audit_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AuditAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (mDateDecoration != null) {
            mRecyclerView.addItemDecoration(mDateDecoration);
        }
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refreshMsg(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();
            }
        });
        mPresenter.onStart();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void dismissLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean refresh) {
        mMsgList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.clear();
        mDecorationList.addAll(decorationList);
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(context, mDecorationList, R.color.light_gray, 30, R.color.c_999999, 13);
            mRecyclerView.addItemDecoration(mDateDecoration);
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        statusView.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMsgData() {
        mMsgList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMsgSuc(Msg msg) {
        msg.setRead(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateMsgFail() {
    }

    @Override
    public void deleteSuc() {
        mPresenter.refreshMsg(true);
    }

    @Override
    public void deleteFail() {
        ToastUtil.showShortToast(R.string.opertion_fail);
    }

    @Override
    public void attentionSuc(View agreeView, View refuseView) {
        ToastUtil.showShortToast(R.string.operation_success);
        mPresenter.refreshMsg(true);
    }

    @Override
    public void attentionFail() {
        ToastUtil.showShortToast(R.string.opertion_fail);
    }

    /**
     * Asks before answering the request: status 1 agrees, 2 refuses.
     */
    private void answer(final Msg msg, final int status, View agree, View refuse) {
        String text = getString(status == 1 ? R.string.fmt_agree_attention : R.string.fmt_reject_attention, msg.getName());
        DialogUtils.showNormalDialog(context, R.string.prompt, text, (dialog, which) ->
                mPresenter.attention(msg.getImei(), msg.getId(), msg.getApple_openid(), status, msg.getPhone(),
                        msg.getRelationship(), msg.getRelationshipImageId(), agree, refuse), null);
        if (msg.getRead() == 0) {
            mPresenter.updateMsg2Read(msg, "attention");
        }
    }

    // The list shows its own progress; the base view's dialogs and navigation are not used here.
    @Override
    public void showLoading(int resId) {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog(boolean dismiss) {
    }

    @Override
    public void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void showLongToast(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void finishSelf() {
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activity(Class clazz) {
        startActivity(new Intent(context, clazz));
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class clazz) {
        startActivity(new Intent(context, clazz).putExtra(key, data));
    }

    private class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Msg msg = mMsgList.get(position);
            holder.tvType.setText(msg.getType());
            holder.tvMsg.setText(msg.getMsg());
            holder.tvViceMsg.setText(msg.getmMsg2());
            holder.tvTime.setText(msg.getStamp() == null ? "" : DateUtils.getMsgCenterTime(msg.getStamp()));
            holder.ivUnread.setVisibility(msg.getRead() == 0 ? View.VISIBLE : View.GONE);
            int buttons = msg.getAttention() == 1 ? View.VISIBLE : View.GONE;
            holder.btnAgree.setVisibility(buttons);
            holder.btnRefuse.setVisibility(buttons);
            holder.btnAgree.setOnClickListener(v -> answer(msg, 1, holder.btnAgree, holder.btnRefuse));
            holder.btnRefuse.setOnClickListener(v -> answer(msg, 2, holder.btnAgree, holder.btnRefuse));
            holder.itemView.setOnClickListener(v -> {
                if (msg.getRead() == 0) {
                    mPresenter.updateMsg2Read(msg, "attention");
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMsgList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvType;
            final TextView tvMsg;
            final TextView tvViceMsg;
            final TextView tvTime;
            final ImageView ivUnread;
            final Button btnAgree;
            final Button btnRefuse;

            Holder(View itemView) {
                super(itemView);
                tvType = itemView.findViewById(R.id.tv_audit_type);
                tvMsg = itemView.findViewById(R.id.tv_audit_msg);
                tvViceMsg = itemView.findViewById(R.id.tv_audit_vice_msg);
                tvTime = itemView.findViewById(R.id.tv_audit_time);
                ivUnread = itemView.findViewById(R.id.iv_audit_unread);
                btnAgree = itemView.findViewById(R.id.btn_audit_agree);
                btnRefuse = itemView.findViewById(R.id.btn_audit_refuse);
            }
        }
    }
}
