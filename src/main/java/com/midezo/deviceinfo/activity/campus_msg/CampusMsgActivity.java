/*
 * Lists campus notices page by page with pull-to-refresh and load-more, and opens a notice's
 * detail screen on tap. A refresh resets currentPage to 1; load-more asks for the next page only
 * while haveMore holds. The presenter answers with onCampusSuccess or onCampusFail. These use the
 * shared isRefresh flag to pick which spinner to stop and whether to replace or append rows in
 * mData, the list the adapter also holds. Tapping an unread notice first has the presenter mark it
 * read, and onUpdateReadSuccess then opens it. A TZEvent on the EventBus starts a new refresh.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.home_work.DetailActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LoadingMoreView;
import com.midezo.deviceinfo.rxretrofit.response.CampusResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.TZEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampusMsgActivity extends BasePresenterActivity<CampusMsgPresenter> implements
        CampusMsgContract.IView, CampusAdapter.OnItemClickListener {

    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_campus_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;

    private CampusAdapter mCampusAdapter;
    private List<CampusResponse.Campus> mData;
    private boolean isRefresh;
    private boolean haveMore;
    private int currentPage = 1;
    private int pageSize = 10;

    private int curPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_msg);
        // Injection must finish before init, because the refresh that init starts calls
        // mPresenter.
        DaggerCampusMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        init();
    }

    @Override
    public int getTitleText(){return R.string.campus_msg;}
    private void init(){
        // Registered here and unregistered in onDestroy, so TZEvent posts reach refreshMessage
        // only during that span.
        EventBus.getDefault().register(this);
        // haveMore starts true so that the first load-more is not blocked before any page has
        // arrived.
        haveMore = true;
        mData = new ArrayList<>();
        mCampusAdapter = new CampusAdapter(this, mData);
        mCampusAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCampusAdapter);

        mRefreshLayout.setBottomView(new LoadingMoreView(this));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at page 1. Old rows are cleared only when a non-empty
                // response arrives, so they stay on screen if the request fails.
                currentPage = 1;
                isRefresh = true;
                mPresenter.queryCampus(currentPage, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                if (haveMore) {
                    // Pre-increment moves the page forward before the request, e.g. from 1 to 2;
                    // onCampusFail steps it back so that the next attempt asks for the same page.
                    mPresenter.queryCampus(++currentPage, pageSize);
                } else {
                    // With no further pages the spinner is stopped at once and no request is sent.
                    mRefreshLayout.finishLoadmore();
                }
            }
        });

        // Fires onRefresh above, which loads page 1.
        mRefreshLayout.startRefresh();
    }
    @Override
    public void onCampusSuccess(CampusResponse campus) {
        // Stops whichever spinner this request started, before any of the early returns below.
        if(isRefresh) mRefreshLayout.finishRefreshing();
        if(!isRefresh) mRefreshLayout.finishLoadmore();

        if(campus.getData()== null){
            statusView.show(9,false);
            return;
        }
        List<CampusResponse.Campus> record=campus.getData().getRecords();
        // Only an empty first page shows the status view and returns. An empty later page falls
        // through, keeps the existing rows and sets haveMore to false, because 0 differs from
        // pageSize.
        if(record.isEmpty() && isRefresh){
            statusView.show(9,false);
            haveMore=false;
            return;
        }

        statusView.dismiss();
        // A full page means more may follow: with pageSize 10, a page of 10 rows keeps load-more
        // on and a page of 7 turns it off. If the last page holds exactly 10 rows, one more
        // request returns empty.
        haveMore = record.size() == pageSize;
        mRefreshLayout.setEnableLoadmore(haveMore);

        // A refresh replaces the rows, while load-more appends to them.
        if(isRefresh) mData.clear();
        mData.addAll(record);
        mCampusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCampusFail() {
        // Undoes the increment made in onLoadMore; a failed refresh leaves currentPage at 1.
        if(!isRefresh) --currentPage;
        if(isRefresh) mRefreshLayout.finishRefreshing();
        if(!isRefresh) mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onUpdateReadSuccess() {
        // The mark-read reply carries no id, so the position saved by the last onClick picks the
        // row.
        CampusResponse.Campus campus = mData.get(curPos);
        // Marks the row read locally, which hides its unread marker and makes the next tap open it
        // directly without a request.
        campus.setSendReadStatus("3");
        mCampusAdapter.notifyItemChanged(curPos);
        gotoDetail(campus);
    }

    @Override
    public void onUpdateReadFail() {
    }

    private void gotoDetail(CampusResponse.Campus campus){
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("title", campus.getNoticeSubject());
        intent.putExtra("content", campus.getNoticeMassage());
        intent.putExtra("publisher", campus.getNoticeCreateOrgName());
        intent.putExtra("time", campus.getSendTime());
        startActivity(intent);
    }
    @Override
    public void onClick(View view, int position) {
        curPos = position;
        CampusResponse.Campus campus = mData.get(position);
        // A notice already marked "3" opens at once; any other opens only after the server
        // confirms the read update.
        if("3".equals(campus.getSendReadStatus())){
            gotoDetail(campus);
        }else{
            mPresenter.updateRead(campus.getNoticeId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(TZEvent msgBus){
        mRefreshLayout.startRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
