/*
 * Shows WhiteContactInfo entries in a pull-to-refresh list and lets the user act on one. onCreate
 * builds the Dagger component to get ManagerPresenter and registers with EventBus, and
 * onViewCreated sets up the adapter over mData and starts the first query. The presenter reports
 * back through the IView callbacks: setListData refills the list, queryComplete stops the refresh
 * animation, and a transfer or delete success, like a ContactEditEvent, starts a fresh query.
 * Tapping a row opens a popup whose choices lead to a confirm dialog, the edit screen or a delete
 * request.
 */
package com.midezo.deviceinfo.member_manager.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.midezo.deviceinfo.utils.DeviceContactUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.mqtt.event.ContactEditEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成员管理
 */
public class ManagerFragment extends BaseFragment implements ManagerContract.IView, MemberContactAdapter.OnItemClickListener {

    @BindView(R.id.rv_member_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;

    private MemberContactAdapter memberContactAdapter;

    private List<WhiteContactInfo> mData;

    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @Inject
    ManagerPresenter managerPresenter;

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static ManagerFragment newInstance() {
        ManagerFragment fragment = new ManagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated calls managerPresenter.queryContacts(), so the
        // field is set by then; each onCreate builds a fresh component.
        DaggerManagerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this, this))
                .build().inject(this);
        // onDestroy undoes this registration; without it, ContactEditEvent would never reach
        // onContactEditEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mData is the list handed to the adapter; later updates change this object rather than
        // replacing it.
        mData = new ArrayList<>();
        memberContactAdapter = new MemberContactAdapter(context, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(memberContactAdapter);
        memberContactAdapter.setOnItemClickListener(this);
        managerPresenter.queryContacts();

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                managerPresenter.queryContacts();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // There is no paging, so a load-more pull is closed at once and its indicator does
                // not stay visible.
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public StatusView getStatus() {
        return statusView;
    }

    @Override
    public void setListData(List<WhiteContactInfo> data) {
        // Clears and refills the list object that was handed to the adapter, then redraws all
        // rows; an empty data list leaves no rows.
        mData.clear();
        mData.addAll(data);
        memberContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryComplete() {
        // Ends the pull-to-refresh animation started through onRefresh.
        mRefreshLayout.finishRefreshing();
    }

    @Override
    public void onItemClick(View v, int position) {
        // A row whose openid matches the signed-in user opens the popup in mode 1. Another row
        // with identity "1" opens mode 2 only when the device identity in DataCache is "2". Any
        // other row does nothing.
        final WhiteContactInfo contactInfo = mData.get(position);
        if (managerPresenter.getDataCache().getUser().getOpenid().equals(contactInfo.getOpenid())) {
            showOperationDialog(contactInfo, 1);
        } else if ("1".equals(contactInfo.getIdentity()) && isMyAdmin()) {
            showOperationDialog(contactInfo, 2);
        }
    }

    private boolean isMyAdmin() {
        return "2".equals(managerPresenter.getDataCache().getDevice().getIdentity());
    }

    /**
     * Here position is a popup mode, not a list index; it goes to showPopWinNew with the contact
     * name, and the popup reports the chosen action as type 1, 2 or 3.
     */
    private void showOperationDialog(final WhiteContactInfo contactInfo, int position) {
        new DeviceContactUtils(context, new DeviceContactUtils.PopupWindowOnClickListener() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case 1:
                        // 转让
                        String desc = String.format(context.getString(R.string.fmt_manager_tranfer_prompt), contactInfo.getName());
                        DialogUtils.showNormalDialog(context, R.string.administrator_setting, desc, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                transferAdmin(contactInfo, 2);
                            }
                        }, null);
                        break;
                    case 2:
                        // 编辑
                        int type2 = MyApplication.getAppComponent().getDataCache().getUser().getOpenid().equals(contactInfo.getOpenid()) ? 1 : 2;
                        Intent intent = new Intent(context, AddContactActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("type2", type2);
                        intent.putExtra("id", contactInfo.getId());
                        intent.putExtra("imei", MyApplication.getAppComponent().getDataCache().getDevice().getImei());
                        intent.putExtra("relationship_image_id", contactInfo.getRelationship_image_id());
                        intent.putExtra("name", contactInfo.getName());
                        intent.putExtra("phone", contactInfo.getPhone());
                        context.startActivity(intent);
                        break;
                    case 3:
                        // 删除
                        String title = String.format(context.getString(R.string.fmt_delete_linkman), contactInfo.getName());
                        DialogUtils.showNormalDialog(context, R.string.delete_contact, title, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteContact(contactInfo);
                            }
                        }, null);
                        break;
                }
            }
        }).showPopWinNew(contactInfo.getName(), position, R.layout.activity_contact);

    }

    /**
     * Passes the contact's id and imei, plus the identity value chosen by the caller, to the
     * presenter.
     */
    private void transferAdmin(WhiteContactInfo contactInfo, int identify) {
        managerPresenter.administratorTransfer(contactInfo.getId(), contactInfo.getImei(), identify);
    }

    @Override
    public void onTransferSuccess() {
        // 成功后刷新列表
        managerPresenter.queryContacts();
    }

    private void deleteContact(WhiteContactInfo contactInfo) {
        managerPresenter.deleteWhiteContact(contactInfo);
    }

    @Override
    public void deleteSuccess(WhiteContactInfo whiteContactInfo) {
        managerPresenter.queryContacts();
    }

    @Override
    public void onTransferFailure(String failMessage) {
        ToastUtil.showLongToast(failMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactEditEvent(ContactEditEvent event) {
        managerPresenter.queryContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These base-view callbacks have empty bodies, so loading dialogs, navigation and toasts
     * requested through them do nothing in this fragment; transfer failures are shown through
     * onTransferFailure instead.
     */
    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog(boolean dismiss) {
    }

    @Override
    public void finishSelf() {
    }

    @Override
    public void jump2activity(Intent intent) {
    }

    @Override
    public void jump2activity(Class clazz) {
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class clazz) {
    }

    @Override
    public void showLoading(int resId) {
    }

    @Override
    public void showLongToast(String message) {
    }

    @Override
    public void showShortToast(String message) {
    }
}
