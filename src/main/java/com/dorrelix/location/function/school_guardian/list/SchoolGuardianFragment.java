/*
 * Shows one device's fence list (Rails) in a RecyclerView inside a pull-to-refresh layout, and
 * acts as the View for a presenter that owns that list. The adapter gets the presenter's own list
 * object, so the model changes that list and then calls the notify methods here. Row buttons come
 * back through the holder listener interfaces: edit opens the editor activity, delete asks for
 * confirmation and then calls removeRails, and status flips the fence and saves it. The fragment
 * is on EventBus from createView until onDestroyView, and every posted Rails triggers a refresh
 * from the server.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.internal.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolGuardianFragment extends BaseFragment implements SchoolGuardianContract.View, WatchOptionHolder.OnDeleteBtnClickListener, WatchOptionHolder.OnEditBtnClickListener, WatchOptionHolder.OnStatusBtnClickListener, OnRefreshLoadMoreListener {

    @BindView(R2.id.rl_child_watch)
    RecyclerView rlChildWatch;
    /**
     * Not assigned in this class; only the empty page's click handler reads it, to pass the device
     * id to the editor.
     */
    public String mImei;
    @BindView(R2.id.sv_childwatch)
    StatusView childSv;
    @BindView(R2.id.child_watch_refresh)
    SmartRefreshLayout childWatchRefresh;
    @BindView(R2.id.ll_refresh_child)
    LinearLayout llRefreshChild;
    private SchoolGuardianContract.Presenter mPresenter;
    private ChildWatch2Adapter childWatchAdapter;
    private List<Rails> railsList;

    private TxDialog txDialog = null;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but holds no values.
     */
    public static SchoolGuardianFragment

    newInstance() {
        Bundle args = new Bundle();

        SchoolGuardianFragment fragment = new SchoolGuardianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local load has to come before onViewCreated builds the adapter, because
        // loadRailsList replaces the model's list object and the adapter keeps the list it was
        // given.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.activity_child_watch, container, false);
    }

    @Override
    public void onEditBtnClickListener(Rails rails) {
        // Hands the editor the whole fence, its boundary points (only when present) and its device
        // id.
        Intent intent = new Intent(activity, EditRalisActivity.class);
        intent.putExtra("query_radils", rails);
        if (rails.getBoundaryCoordinates() != null) {
            intent.putParcelableArrayListExtra("query_radils_points", rails.getBoundaryCoordinates());
        }
        intent.putExtra("query_deviceid", rails.getDevice_id());
        startActivity(intent);
    }

    @Override
    public void onDeleteBtnClickListener(final Rails rails) {
        // Nothing is removed until the positive button is pressed; the presenter then deletes on
        // the server and updates the list and adapter when the reply comes.
        txDialog = new TxDialog(activity).setType(102)
                .setTitle(getString(R.string.module_location_prompt))
                .setMsgTint(String.format(getString(R.string.module_location_fmt_delete_fence), rails.getName()))
                .setCancelStr(getString(R.string.module_location_cancel))
                .setPostiveStr(getString(R.string.module_location_sure))
                .setPostiveClick(new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String password, TxDialog dialog) {
                        mPresenter.removeRails(rails);
                        dialog.dismiss();
                    }
                });
        if (!txDialog.isShowing())
            txDialog.show();
    }

    @Override
    public void onStatusBtnClickListener(Rails rails) {
        // Toggles the status string: "0" becomes "1", and any other value, including "1" or null,
        // becomes "0". The change is made on the object in the shared list before the server
        // answers.
        if ("0".equals(rails.getStatus())) {
            rails.setStatus("1");

        } else {
            rails.setStatus("0");
        }

        mPresenter.saveRails(rails);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.refreshRailsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rlChildWatch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the presenter's list object, so mPresenter must already be set here.
        childWatchAdapter = new ChildWatch2Adapter(mPresenter.getRailsList(), activity);
        rlChildWatch.setAdapter(childWatchAdapter);
        rlChildWatch.addItemDecoration(new LineDecoration(activity, R.color.c_f8f8f8, 20));

        // Load-more is turned off, so only pull-to-refresh reaches this fragment.
        childWatchRefresh.setEnableLoadMore(false);
        mPresenter.refreshRailsList();

        childWatchRefresh.setOnRefreshListener(this);

        childWatchAdapter.setDeleteBtnClickListener(this);
        childWatchAdapter.setEditBtnClickListener(this);
        childWatchAdapter.setStatusBtnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断列表是否为空，显示不同的界面
        if (mPresenter.getRailsList() != null && mPresenter.getRailsList().isEmpty()) {
            showEmptyUI();
        } else {
            showListUI();
        }

        // 网络检测
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext()))
            childSv.show(8, false);
    }

    @Override
    public void showEmptyUI() {
        // Hiding the refresh container also removes pull-to-refresh until showListUI runs. The
        // click listener is attached again on every call and replaces the earlier one.
        llRefreshChild.setVisibility(View.GONE);
        childSv.show(7, false);
        childSv.findViewById(R.id.iv_view_status).setOnClickListener(view -> {
            Intent intent = new Intent(context, EditRalisActivity.class);
            intent.putExtra("query_deviceid", mImei);
            startActivity(intent);
        });
    }

    public void showListUI() {
        llRefreshChild.setVisibility(View.VISIBLE);
        childSv.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(@NonNull SchoolGuardianContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void notifyItemRemoved(int position) {
        // The position comes from the model, which has already removed the item from the shared
        // list.
        childWatchAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        childWatchAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        childWatchAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // showListUI runs first, so a list hidden by showEmptyUI reappears when items arrive.
        showListUI();
        childWatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both are called because the same callback ends whichever gesture started the load.
        childWatchRefresh.finishLoadMore();
        childWatchRefresh.finishRefresh();
    }

    @Override
    public void showRailsStatus(Rails rails) {
        // The status has already been toggled, so "0" shows the disabled message and any other
        // value shows the enabled message.
        ToastUtil.toastShort("0".equals(rails.getStatus())
                ? String.format(getString(R.string.module_location_disable_fence), rails.getName())
                : String.format(getString(R.string.module_location_enable_fence), rails.getName()));
    }

    /**
     * Runs on the main thread for every Rails posted on the default bus, including the one
     * saveOldRails posts after a successful modify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Rails rails) {
        mPresenter.refreshRailsList();
    }
}
