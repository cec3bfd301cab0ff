/*
 * Shows a paged, pull-to-refresh list of award records and lets the user mark an unread one as
 * read. On creation the fragment builds its injection component, receives the presenter and
 * registers with EventBus, and onViewCreated sets up the adapter over mData and starts a refresh.
 * Refresh and load-more share one success callback and one failure callback. The isRefresh flag,
 * set just before each request, tells those callbacks which spinner to stop and whether to replace
 * or append records. A RedFlowerEvent from the bus triggers a new refresh.
 */
package com.midezo.deviceinfo.activity.award.own;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.award.AwardAdapter;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.midezo.deviceinfo.customview.LoadingMoreView;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.RedFlowerEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnFragment extends BaseFragment implements OwnContract.IView, AwardAdapter.OnItemClickListener {

    @Inject
    OwnPresenter mOwnPresenter;
    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_award_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * This is the list the adapter reads, so it is changed in place. It is only replaced in
     * onViewCreated, together with a new adapter.
     */
    private List<AwardResponse.Award> mData;
    private AwardAdapter mAwardAdapter;
    /**
     * currentPage holds the last page requested. Load-more increments it before asking, and a
     * failed load-more rolls it back.
     */
    private int currentPage =1;
    private int pageSize = 10;
    /**
     * Only haveMore starts as true; isRefresh starts as false.
     */
    private boolean isRefresh,haveMore = true;
    /**
     * This is the row of the last click, which onUpdateReadSuccess updates.
     */
    private int curPos;
    public static OwnFragment newInstance() {
        OwnFragment  fragment = new OwnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before any presenter use. The fragment is passed to FragmentModule
        // as both arguments.
        DaggerOwnComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this,this))
                .build()
                .inject(this);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_own,container,false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = new ArrayList<>();
        mAwardAdapter = new AwardAdapter(getActivity(),mData);
        mAwardAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAwardAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getActivity()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from page 1.
                currentPage = 1;
                isRefresh = true;
                mOwnPresenter.readFlowerList(currentPage,pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // When the last page came back short, no request is sent and the load-more spinner
                // is simply stopped.
                if (haveMore){
                    currentPage++;
                    mOwnPresenter.readFlowerList(currentPage,pageSize);
                }else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
        // This is called only after the listener above is in place.
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onAwardSuccess(AwardResponse response) {
        // Whichever spinner matches the kind of request is stopped.
        if (isRefresh)
            mRefreshLayout.finishRefreshing();
        if (!isRefresh)
            mRefreshLayout.finishLoadmore();
        // Null data shows the status view and leaves the list and haveMore unchanged.
        if (response.getData() == null){
            statusView.show(9,false);
            return;
        }

        List<AwardResponse.Award> records = response.getData().getRecords();
        // An empty first page shows the status view and disables further paging. An empty
        // load-more page falls through instead: 0 differs from pageSize, so haveMore turns false
        // and nothing is appended.
        if (records.isEmpty() && isRefresh){
            statusView.show(9,false);
            haveMore = false;
            return;
        }
        statusView.dismiss();
        // Worked example with pageSize 10: a page of 10 records keeps load-more enabled, and a
        // page of 7 disables it. A final page of exactly 10 leaves it enabled, and the next
        // load-more then returns an empty list, which turns it off.
        haveMore = records.size() == pageSize;
        mRefreshLayout.setEnableLoadmore(haveMore);
        // A refresh replaces the list contents, while a load-more appends to them.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(records);
        mAwardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAwardFail(AwardResponse response) {
        // This undoes the increment from onLoadMore so the next load-more asks for the same page
        // again. On a refresh, currentPage stays at 1.
        if (!isRefresh)
            currentPage--;
        if (isRefresh)
            mRefreshLayout.finishRefreshing();
        if (!isRefresh)
            mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onClick(View v, int pos) {
        // Awards whose status is already "1" send no request.
        curPos = pos;
        AwardResponse.Award award = mData.get(pos);
        if (!"1".equals(award.getReceiveStatus()))
            mOwnPresenter.updateRead(award.getId());
    }

    @Override
    public void onUpdateReadSuccess() {
        // The row is set to "1" locally and redrawn on its own instead of reloading the list.
        mData.get(curPos).setReceiveStatus("1");
        mAwardAdapter.notifyItemChanged(curPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RedFlowerEvent event) {
        mRefreshLayout.startRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The remaining IBaseView methods have empty bodies in this fragment.
     */
    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog(boolean isNeedDismiss) {

    }

    @Override
    public void showShortToast(String str) {

    }

    @Override
    public void showLongToast(String str) {

    }

    @Override
    public void jump2activity(Class cls) {

    }

    @Override
    public void jump2activity(Intent intent) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable parcelable, Class cls) {

    }

    @Override
    public void finishSelf() {

    }
}
