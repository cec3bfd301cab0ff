package com.midezo.deviceinfo.activity.home_work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LoadingMoreView;
import com.midezo.deviceinfo.rxretrofit.response.HomeworkResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged homework of the watch's child with pull-to-refresh and load-more; tapping unread homework
 * marks it read before opening its detail.
 */
public class HomeworkActivity extends BasePresenterActivity<HomeworkPresenter> implements
        HomeworkContract.IView, HomeworkAdapter.OnItemClickListener {
    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusView statusView;
    private HomeworkAdapter mAdapter;
    private List<HomeworkResponse.Homework> mData;
    private boolean isRefresh;
    private boolean haveMore = true;
    private int currentPage = 1;
    private int pageSize = 10;
    private int curPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        DaggerHomeworkComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        mRefreshLayout = findViewById(R.id.twinkling_refresh_layout);
        mRecyclerView = findViewById(R.id.rv_homework_list);
        statusView = findViewById(R.id.status_view);
        mData = new ArrayList<>();
        mAdapter = new HomeworkAdapter(this, mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(this));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                currentPage = 1;
                isRefresh = true;
                mPresenter.queryHomework(currentPage, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                if (haveMore) {
                    mPresenter.queryHomework(++currentPage, pageSize);
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
        mRefreshLayout.startRefresh();
    }

    @Override
    public int getTitleText() {
        return R.string.homework;
    }

    @Override
    public void onHomeworkSuccess(HomeworkResponse response) {
        if (isRefresh) mRefreshLayout.finishRefreshing();
        else mRefreshLayout.finishLoadmore();
        List<HomeworkResponse.Homework> records = response.getData() == null ? null : response.getData().getRecords();
        if (records == null || records.isEmpty() && isRefresh) {
            statusView.show(9, false);
            haveMore = false;
            return;
        }
        statusView.dismiss();
        haveMore = records.size() == pageSize;
        mRefreshLayout.setEnableLoadmore(haveMore);
        if (isRefresh) mData.clear();
        mData.addAll(records);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHomeworkFail() {
        if (isRefresh) mRefreshLayout.finishRefreshing();
        else {
            mRefreshLayout.finishLoadmore();
            currentPage--;
        }
    }

    @Override
    public void onClick(View view, int position) {
        curPos = position;
        HomeworkResponse.Homework homework = mData.get(position);
        if ("2".equals(homework.getReceiveStatus())) {
            mPresenter.updateRead(homework.getId());
        } else {
            gotoDetail(homework);
        }
    }

    @Override
    public void onUpdateReadSuccess() {
        HomeworkResponse.Homework homework = mData.get(curPos);
        homework.setReceiveStatus("1");
        mAdapter.notifyItemChanged(curPos);
        gotoDetail(homework);
    }

    @Override
    public void onUpdateReadFail() {
    }

    private void gotoDetail(HomeworkResponse.Homework homework) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("title", homework.getCourseName() + " · " + homework.getTitle());
        intent.putExtra("content", homework.getDescription());
        intent.putExtra("publisher", homework.getTeacherName());
        intent.putExtra("time", homework.getDocPushTime());
        startActivity(intent);
    }
}
