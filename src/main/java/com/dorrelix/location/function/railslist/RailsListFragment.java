/*
 * Shows the rails list in a swipe-menu RecyclerView inside a pull-to-refresh layout, using the
 * same list the presenter returns from getRailsList. The presenter arrives through setPresenter.
 * The fragment asks it to refresh when the view is created and on each pull, deletes rows through
 * a right swipe menu, and passes Rails objects received from EventBus on for insert or update. The
 * presenter answers through the notify methods, finishLoading and showEmptyUI.
 */
package com.dorrelix.location.function.railslist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.utils.UiUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RailsListFragment extends BaseFragment implements RailsListContract.View, OnSwipeMenuItemClickListener {

    @BindView(R2.id.status_view)
    StatusView statusView;
    @BindView(R2.id.ll_rails_list)
    LinearLayout mLlRailsList;
    @BindView(R2.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.swipe_recycler_view)
    SwipeMenuRecyclerView mRvRailsList;

    private RailsListContract.Presenter mPresenter;
    private RailsListAdapter mRailsListAdapter;

    public static RailsListFragment newInstance() {
        Bundle arg = new Bundle();
        RailsListFragment fragment = new RailsListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter may still be null here, so start runs only if setPresenter was called before
        // onCreate.
        if (mPresenter != null) {
            mPresenter.start();

        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so refreshList receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.module_location_frag_rails_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Requires setPresenter to have run by now, since getRailsList and refreshRailsList below
        // are called on mPresenter directly.
        mRvRailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRailsList.addItemDecoration(new LineDecoration(getContext(), R.color.module_location_line_e0e0e0, 1));
        mRailsListAdapter = new RailsListAdapter();
        // The adapter shares the presenter's list, so later notify calls only need positions, not
        // new data.
        mRailsListAdapter.setData(mPresenter.getRailsList());
        mRvRailsList.setAdapter(mRailsListAdapter);
        mRvRailsList.setSwipeMenuCreator(mSwipeMenuCreator);
        mRvRailsList.setSwipeMenuItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refreshRailsList();
            }
        });
        // Initial load; the same call serves pull-to-refresh, and finishLoading ends either
        // spinner.
        mPresenter.refreshRailsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the empty or list UI from the current size; the network check below runs
        // afterwards so it can take over the status view when offline.
        if (mPresenter.getRailsList().size() == 0) {
            showEmptyUI();
        } else {
            showListUI();
        }
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext())) {
            statusView.show(8, false);
        }
    }

    @Override
    public void showEmptyUI() {
        mLlRailsList.setVisibility(View.GONE);
        statusView.show(7, false);
    }

    public void showListUI() {
        mLlRailsList.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds one right-side delete item to each row, 80 dp wide and full row height. Tapping it
     * reaches onItemClick.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 侧滑菜单(右侧)
            int width = UiUtils.dp2px(80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundDrawable(R.drawable.module_location_delete_btn_selector)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void setPresenter(@NonNull RailsListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // Closes the menu first, then removes by adapter position. The delete item is the only
        // menu entry, so menuPosition and direction are not checked.
        closeable.smoothCloseMenu();
        mPresenter.removeRails(adapterPosition);
    }

    @Override
    public void notifyItemRemoved(int position) {
        mRailsListAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        mRailsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        mRailsListAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Fences that arrive hide the empty screen shown before them.
        if (!mPresenter.getRailsList().isEmpty()) {
            showListUI();
        }
        // The reverse case is not handled here: an emptied list stays on the list UI until the
        // presenter calls showEmptyUI.
        mRailsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Ends both the load-more and refresh states, since this one callback serves either.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
    }

    /**
     * Delivered on the main thread, so insertOrChangeRails and the adapter updates it may trigger
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Rails rails){
        mPresenter.insertOrChangeRails(rails);
    }
}
