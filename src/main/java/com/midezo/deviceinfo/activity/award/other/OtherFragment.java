/*
 * Shows a paged award list with pull-to-refresh and load-more. In onCreate it injects the
 * presenter and registers for events. onViewCreated wires the list and starts the first refresh.
 * Each refresh or load-more asks the presenter for one page, and the result arrives in
 * onAwardSuccess or onAwardFail. The isRefresh flag, set before each request, decides whether the
 * list is replaced or extended and which spinner is stopped. Tapping an unread row asks the
 * presenter to mark it read. The position is kept in curPos until onUpdateReadSuccess updates that
 * row, and a RedFlowerEvent triggers a new refresh.
 */
package com.midezo.deviceinfo.activity.award.other;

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
import com.midezo.deviceinfo.activity.award.OtherAwardAdapter;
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

//他的奖励
public class OtherFragment extends BaseFragment implements OtherContract.IView, OtherAwardAdapter.OnItemClickListener {

    @Inject
    OtherPresenter mOtherPresenter;

    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_award_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * 1-based page index. It resets to 1 on refresh, goes up before each load-more request and
     * drops back when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size and also used to decide whether another page exists.
     */
    private int pageSize = 10;
    private OtherAwardAdapter mAwardAdapter;
    private List<AwardResponse.Award> mData;
    /**
     * haveMore blocks load-more once a short page arrives. isRefresh records which kind of request
     * is in flight.
     */
    private boolean haveMore = true, isRefresh;
    /**
     * Position of the last tapped row, read again by onUpdateReadSuccess after the presenter
     * confirms the update.
     */
    private int curPos;

    public static OtherFragment newInstance() {
        OtherFragment fragment = new OtherFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view is created, because onViewCreated's refresh calls into
        // mOtherPresenter.
        DaggerOtherComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this, this))
                .build()
                .inject(this);

        // Paired with unregister in onDestroy, so events reach this fragment only between onCreate
        // and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This list object is shared with the adapter, so later clear and addAll calls on mData
        // change what the adapter shows.
        mData = new ArrayList<>();
        mAwardAdapter = new OtherAwardAdapter(getActivity(), mData);
        mAwardAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAwardAdapter);

        mRefreshLayout.setBottomView(new LoadingMoreView(getActivity()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh starts again from page 1; onAwardSuccess then clears the old rows before
                // adding the new page.
                currentPage = 1;
                isRefresh = true;
                mOtherPresenter.readFlowerList(currentPage, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // When the last page was short, load-more just stops the spinner and sends no
                // request.
                if (haveMore) {
                    currentPage++;
                    mOtherPresenter.readFlowerList(currentPage, pageSize);
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
        // Triggers onRefresh, which loads page 1 as the first content.
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onAwardSuccess(AwardResponse awardResponse) {
        // Exactly one of the two spinners is stopped, depending on the request kind recorded in
        // isRefresh.
        if (isRefresh) mRefreshLayout.finishRefreshing();
        if (!isRefresh) mRefreshLayout.finishLoadmore();

        // Missing data leaves the existing rows in place and shows the empty status.
        if (awardResponse.getData() == null) {
            statusView.show(9, false);
            return;
        }
        List<AwardResponse.Award> dataList = awardResponse.getData().getRecords();
        // Only an empty refresh shows the empty state. An empty load-more falls through, sets
        // haveMore to false and adds nothing.
        if (dataList.isEmpty() && isRefresh) {
            statusView.show(9, false);
            haveMore = false;
            return;
        }
        statusView.dismiss();
        // With pageSize 10, a page of 10 records keeps load-more enabled, while a page of 7
        // disables it.
        haveMore = dataList.size() == pageSize;
        mRefreshLayout.setEnableLoadmore(haveMore);
        //刷新清除数据
        if (isRefresh) mData.clear();
        mData.addAll(dataList);
        mAwardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAwardFail(AwardResponse awardResponse) {
        // Undoes the page increment from onLoadMore so the next load-more asks for the same page
        // again.
        if (!isRefresh) currentPage--;
        if (isRefresh) mRefreshLayout.finishRefreshing();
        if (!isRefresh) mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onClick(View view, int pos) {
        curPos = pos;
        AwardResponse.Award award = mData.get(curPos);
        //1已读
        if ("1".equals(award.getReceiveStatus())) return;
        mOtherPresenter.updateRead(award.getId());
    }

    @Override
    public void onUpdateReadSuccess() {
        // Uses curPos from the last tap, so the update goes to whichever row was tapped most
        // recently.
        AwardResponse.Award award = mData.get(curPos);
        award.setReceiveStatus("1");
        mAwardAdapter.notifyItemChanged(curPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RedFlowerEvent redFlowerEvent) {
        // Any RedFlowerEvent reloads the list from page 1 on the main thread.
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * The base view's loading, navigation and toast hooks are left empty here, so presenter calls
     * to them have no visible effect.
     */
    @Override
    public void showLoading(int resId) {}

    @Override
    public void dismissLoadingDialog() {}

    @Override
    public void dismissLoadingDialog(boolean isSucceed) {}

    @Override
    public void finishSelf() {}

    @Override
    public void jump2activity(Intent intent) {}

    @Override
    public void jump2activity(Class activity) {}

    @Override
    public void jump2activityWithData(String key, Parcelable val, Class activity) {}

    @Override
    public void showLongToast(String msg) {}

    @Override
    public void showShortToast(String msg) {}
}
