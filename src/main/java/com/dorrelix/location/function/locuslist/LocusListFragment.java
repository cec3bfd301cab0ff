/*
 * Shows the daily track records in a RecyclerView with pull-to-refresh and load-more, and passes
 * both gestures to the presenter. It also lets the user pick records for deletion. Selection state
 * is kept in two places that must stay in step: each Amount's select flag, and msgIds, which holds
 * the chosen ids that are sent for deletion. mIsShowDot decides whether a tap on a row toggles its
 * selection or opens the track screen. The host activity, cast to LocusListActivity, drives
 * selection through the showDelete* methods and selectList. The presenter answers through the
 * contract callbacks, and deleteSuc prunes the list and leaves selection mode.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.customview.LoadingMoreView;
import com.dorrelix.location.function.locus.LocusActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LocusListFragment extends BaseFragment implements LocusListContract.View {

    /**
     * newInstance fills this field once and then keeps returning it, so every caller, the model
     * included, shares one instance for the life of the process.
     */
    static LocusListFragment fragment;
    private LocusListContract.Presenter mPresenter;

    @BindView(R2.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.swipe_recycler_view)
    RecyclerView mRvLocusList;
    @BindView(R2.id.status_view)
    StatusView statusView;

    private MyLocusListAdapter mLocusListAdapter;
    /**
     * The adapter holds this same list object, so the list is always cleared and refilled in place
     * and never replaced.
     */
    private List<Amount> mAmountList;
    /**
     * True while in selection mode, when a tap toggles a row's selection instead of opening
     * LocusActivity.
     */
    private boolean mIsShowDot = false;
    /**
     * Ids of the selected rows. Its size is compared with mAmountList's size to detect "all
     * selected".
     */
    private List<String> msgIds;
    /**
     * The selected Amount objects captured by selectList. deleteSuc removes them from the list
     * after a partial delete.
     */
    private List<Amount> hostoryIds;

    public static LocusListFragment newInstance() {
        if (fragment == null) {
            fragment = new LocusListFragment();
        }
        return fragment;
    }

    /* 初始化布局 */
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "createView");
        // Leaves selection mode, so a recreated view starts with plain click behaviour.
        mIsShowDot = false;
        return inflater.inflate(R.layout.module_location_frag_locus_list, container, false);
    }

    /* 设置监听器 */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "onViewCreated");
        mRvLocusList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLocusList.addItemDecoration(new LineDecoration(getContext(), R.color.module_location_line_e0e0e0, 1));
        msgIds = new ArrayList<>();
        // The list survives view recreation and is only emptied here, because the new adapter is
        // built on the same reference.
        if (mAmountList == null) {
            mAmountList = new ArrayList<>();
        }
        mAmountList.clear();
        mLocusListAdapter = new MyLocusListAdapter(getContext(), mAmountList);
        mLocusListAdapter.setOnItemClickListener(mListener);
        mRvLocusList.setAdapter(mLocusListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });

        // startRefresh fires onRefresh, so the first load also goes through mPresenter.refresh().
        mRefreshLayout.startRefresh();
    }

    /**
     * Turning selection mode off clears msgIds and every select flag, so the next entry starts
     * with nothing chosen. Turning it on keeps any existing selection.
     */
    public void showDeleteDot(boolean isShowDot) {
        mIsShowDot = isShowDot;
        mLocusListAdapter.showDeleteDot(mIsShowDot);
        if (!isShowDot) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                Amount amount = mAmountList.get(i);
                amount.setIsselect(false);
            }
        }
    }

    /**
     * Always enters selection mode. The argument only decides whether the current selection is
     * cleared (false) or kept (true).
     */
    public void showDeleteChoice(boolean isChoiceMode) {
        mIsShowDot = true;
        mLocusListAdapter.showDeleteDot(true);
        if (!isChoiceMode) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                Amount amount = mAmountList.get(i);
                amount.setIsselect(false);
            }
        }
    }

    /**
     * With true, selects every row and rebuilds msgIds from scratch, so 5 rows give 5 ids. With
     * false, it only hides the dots and leaves the flags and msgIds as they are.
     */
    public void showDeleteAllDot(boolean isShowDot) {
        mIsShowDot = isShowDot;
        mLocusListAdapter.showDeleteDot(isShowDot);
        if (isShowDot) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                mAmountList.get(i).setIsselect(true);
                msgIds.add(mAmountList.get(i).getId() + "");
            }
        }
    }

    /**
     * Restarts the refresh animation, which calls mPresenter.refresh() again. The null check
     * covers calls made while no view is bound.
     */
    public void mRefreshLayout() {
        if (null != mRefreshLayout) {
            mRefreshLayout.startRefresh();
        }
    }

    public void setDataList(List<Amount> dataList) {
        // Null or empty input is ignored and the old rows stay on screen. An empty list reaches
        // the screen only through deleteSuc.
        if (dataList == null || dataList.isEmpty()) return;
        if (mAmountList == null) {
            mAmountList = new ArrayList<>();
        } else {
            mAmountList.clear();
        }

        mAmountList.addAll(dataList);
        // isAdded guards the getActivity cast while the fragment is detached. After the early
        // return the list holds at least one item, so showRightBtn receives false here.
        if (isAdded()) {
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
        }
        notifyDataSetChanged();
    }


    /**
     * Handles row taps: in selection mode it toggles the row and updates msgIds, otherwise it
     * opens LocusActivity with the tapped Amount.
     */
    MyLocusListAdapter.OnItemClickListener mListener = new MyLocusListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            Amount amount = mAmountList.get(position);
            if (mIsShowDot) {
                if (amount.isselect()) {
                    // selected->unselect
                    amount.setIsselect(false);
                    msgIds.remove(amount.getId());
                } else {
                    // unselect->selected
                    amount.setIsselect(true);
                    msgIds.add(amount.getId());
                }
                // When the counts match, for example 3 of 3, the activity shows its "all selected"
                // text; otherwise, for example 2 of 3, it does not.
                if (msgIds.size() == mAmountList.size()) {
                    // select all
                    ((LocusListActivity) getActivity()).setChoiceText(true);
                } else {
                    ((LocusListActivity) getActivity()).setChoiceText(false);
                }
                // Only the tapped row is redrawn, so its dot reflects the new flag.
                mLocusListAdapter.notifyItemChanged(position);
            } else {
                Intent intent = new Intent(getContext(), LocusActivity.class);
                intent.putExtra("INTENT_AMOUNT", amount);
                getContext().startActivity(intent);
            }

        }
    };

    /**
     * Set by selectList and read by deleteSuc to choose between clearing the whole list and
     * removing only hostoryIds.
     */
    private boolean deleteAll;

    /**
     * Takes a snapshot of the selected items before the request so that deleteSuc knows what to
     * remove. With no ids selected it shows a toast and never calls the presenter. With 4 of 4
     * rows selected, deleteAll becomes true.
     */
    public void selectList() {
        hostoryIds = new ArrayList<>();
        for (int i = 0; i < mAmountList.size(); i++) {
            Amount amount = mAmountList.get(i);
            if (amount.isselect()) {
                hostoryIds.add(amount);
            }
        }

        if (msgIds.size() == 0) {
            ToastUtil.toastShort(getContext(), R.string.module_location_please_select_track);
            return;
        }
        deleteAll = msgIds.size() == mAmountList.size();
        ToastUtil.toastShort(getContext(), R.string.module_location_deleting);
        deleteHistorical(msgIds);
    }

    public int getDataListSize() {
        return mAmountList.size();
    }

    public void deleteHistorical(List<String> msgId) {
        mPresenter.deleteHistorical(msgId);
    }

    @Override
    public void setPresenter(@NonNull LocusListContract.Presenter presenter) {
        // Throws on a null presenter, so a missing presenter fails here at setup rather than on
        // the first refresh.
        mPresenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    public void finishRefresh() {
        // mRefreshLayout is null once the bindings are cleared, so a late callback does not crash.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefreshing();
        }
        notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadmore();
        notifyDataSetChanged();
    }

    /**
     * On a successful delete: prunes the list, leaves selection mode through the activity, then
     * reloads both through the presenter and through a refresh animation.
     */
    @Override
    public void deleteSuc() {
        if (deleteAll) {
            mAmountList.clear();
        } else {
            for (int i = 0; i < hostoryIds.size(); i++) {
                mAmountList.remove(hostoryIds.get(i));
            }
            hostoryIds.clear();
        }
        if (mAmountList.size() == 0) {
            mIsShowDot = false;
            ((LocusListActivity) getActivity()).hideBottomLayout();
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
        } else {
            mIsShowDot = false;
            mLocusListAdapter.showDeleteDot(mIsShowDot);
            ((LocusListActivity) getActivity()).hideBottomLayout();
            ((LocusListActivity) getActivity()).initSeleteMode();
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
        }
        // Reloads from the server so the rows match what it still holds after the delete.
        mPresenter.refresh();
        notifyDataSetChanged();
        ToastUtil.toastShort(getContext(), R.string.module_location_delete_success);

        // Cleared last, so the next selection starts empty.
        msgIds.clear();
        mRefreshLayout();
    }

    @Override
    public void deleteFail() {
        ToastUtil.toastShort(getContext(), R.string.module_location_delete_fail_retry);
    }

    @Override
    public void noNet() {
        // Ends the refresh animation before the status view is shown.
        mRefreshLayout.finishRefreshing();
        statusView.show(8, false);
    }

    /**
     * Redraws every row, then shows status state 3 when the adapter is empty and hides the status
     * view otherwise. Before the adapter exists it does nothing.
     */
    private void notifyDataSetChanged() {
        if (mLocusListAdapter != null) {
            mLocusListAdapter.notifyDataSetChanged();
            if (mLocusListAdapter.getItemCount() == 0) {
                statusView.show(3, false);
            } else {
                statusView.dismiss();
            }
        }
    }
}
