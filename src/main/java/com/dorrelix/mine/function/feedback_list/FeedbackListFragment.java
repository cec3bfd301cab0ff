/*
 * Lists feedback entries with pull-to-refresh and page-by-page loading. A refresh resets to page 1
 * and a load-more asks for the next page, both through the presenter. The isRefresh flag, set
 * before each request, tells feedbackSuccess and feedbackFail whether to replace or append rows
 * and which spinner to stop. mData is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged. Tapping a row opens FeedbackDetailActivity with that entry's fields.
 */
package com.dorrelix.mine.function.feedback_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.FeedbackListResponse;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackListFragment extends BaseFragment implements FeedbackListContract.View, FeedbackListAdapter.OnItemClickListener{


    @BindView(R2.id.rv_feedback_list)
    RecyclerView mRecyclerView;


    @BindView(R2.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R2.id.status_view)
    StatusView statusView;

    @Inject
    MineNetApi mApi;


    private FeedbackListContract.Presenter mPresenter;

    private List<FeedbackListResponse.Feedback> mData;

    private FeedbackListAdapter mFeedbackListAdapter;

    /**
     * currentPage is the last page requested and starts at 1. haveMore turns false once a page
     * comes back shorter than pageSize.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private boolean haveMore = true;

    private boolean isRefresh;

    private int curPos;


    public static FeedbackListFragment newInstance(){
        FeedbackListFragment feedbackListFragment = new FeedbackListFragment();
        Bundle bundle = new Bundle();
        feedbackListFragment.setArguments(bundle);

        return  feedbackListFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_list,container,false);

        return  view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置Adapter
        mData = new ArrayList<>();
        mFeedbackListAdapter =  new FeedbackListAdapter(context, mData);
        mFeedbackListAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mFeedbackListAdapter);

        //设置底部正在加载时的view
        mRefreshLayout.setBottomView(new LoadingMoreView(context));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 下拉刷新，重新获取第一页
                currentPage = 1;
                isRefresh = true;
                // This and onLoadMore call mPresenter, so setPresenter must already have run when
                // the first refresh fires.
                mPresenter.query(currentPage, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                if(haveMore){
                    // The page is bumped before the request, and feedbackFail steps it back on
                    // failure. For example, from page 2 the request asks for 3, and a failure
                    // returns currentPage to 2.
                    mPresenter.query(++currentPage, pageSize);
                }else {
                    // When nothing is left, no request is made and only the load-more spinner is
                    // stopped.
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
        // 手动进行一次下拉刷新
        mRefreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(FeedbackListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    public void feedbackSuccess(FeedbackListResponse response) {
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        }
        if (!isRefresh) {
            mRefreshLayout.finishLoadmore();
        }

        FeedbackListResponse.Data data = response.getData();
        if(data == null){
            // A response without data shows the status view and leaves the current rows and paging
            // state as they are.
            statusView.show(9, false);
            return;
        }

        List<FeedbackListResponse.Feedback> list = response.getData().getRecords();

        // An empty page on refresh clears the old rows and shows the status view. An empty page on
        // load-more falls through instead, sets haveMore to false and appends nothing.
        if(list.isEmpty() && isRefresh){
            mData.clear();
            mFeedbackListAdapter.notifyDataSetChanged();
            statusView.show(9, false);
            haveMore = false;
            return;
        }

        statusView.dismiss();

        // A full page means more may follow. With pageSize 10, a page of 10 records keeps
        // load-more on, while a page of 7 turns it off.
        haveMore = list.size() == pageSize ? true : false;

        // 根据是否还有更多数据启用或禁用加载更多
        mRefreshLayout.setEnableLoadmore(haveMore);

        if(isRefresh){
            mData.clear();
            //如果是下拉刷新，就清空已有的数据
        }
        mData.addAll(list);
        mFeedbackListAdapter.notifyDataSetChanged();
    }

    @Override
    public void feedbackFail(FeedbackListResponse response) {
        //失败关闭刷新狀態
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        }
        if (!isRefresh) {
            // A failed refresh still points at page 1, so only a load-more has an increment to
            // undo.
            currentPage--;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View itemView, int pos) {
        // pos indexes mData, which is the same list the adapter shows.
        gotoDetail(mData.get(pos));
    }


    private void gotoDetail(FeedbackListResponse.Feedback feedback){

        // These extra keys must match the ones FeedbackDetailActivity reads.
        Intent intent = new Intent(getActivity(), FeedbackDetailActivity.class);
        intent.putExtra("subject", feedback.getDocSubject());
        intent.putExtra("content", feedback.getContent());
        intent.putExtra("replies", feedback.getReply());
        intent.putExtra("time", feedback.getCreateTime());

        startActivity(intent);

    }


}
