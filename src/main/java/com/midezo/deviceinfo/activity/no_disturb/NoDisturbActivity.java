/*
 * Shows the device's do-not-disturb entries in a swipeable list. onCreate builds the component and
 * injects the presenter, then initView sets up the adapter: tapping a row opens the editor, a
 * switch toggle goes to the presenter, and a right-swipe menu offers delete. The presenter reports
 * back through setNoDisturbList, deleteNoDisturb and updateReject, each of which updates the
 * adapter. showUI then picks between the list and the status view, and both the title bar's right
 * button and the empty-state image open the editor in add mode.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.edit_no_disturb.EditNoDisturbActivity;
import com.midezo.deviceinfo.adpter.NoDisturbAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class NoDisturbActivity extends BasePresenterActivity<NoDisturbPresenter> implements NoDisturbContract.IView, OnSwipeMenuItemClickListener, TitlebarView.BtnClickListener {
    private NoDisturbAdapter mNoDisturbAdapter;
    @BindView(R.id.no_disturb_srv_list)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;
    /**
     * Stays false until 1000 ms after initView runs. Switch changes reported before then are
     * dropped and never reach the presenter.
     */
    private boolean change;

    /**
     * Every row gets the same right-side menu, whatever its position: one delete item, 80 dp wide
     * (converted to pixels) and as tall as the row. Clicks on it go to onItemClick below.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = DisplayUtil.dip2px(NoDisturbActivity.this, 80);
            SwipeMenuItem rejectItem = new SwipeMenuItem(NoDisturbActivity.this).setBackgroundDrawable(R.drawable.selector_delete_btn)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            rightMenu.addMenuItem(rejectItem);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_disturb);

        // Injection comes before initView, so mPresenter is set before any listener installed
        // there can call it.
        DaggerNoDisturbComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        initView();

    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_no_disturb);
        titlebarView.setTitleBarClickListener(this);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only once the presenter calls setNoDisturbList.
        mNoDisturbAdapter = new NoDisturbAdapter(null);

        mNoDisturbAdapter.setOnItemClickListener(new NoDisturbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NoDisturbActivity.this, EditNoDisturbActivity.class);
                // "INTENT_NO_DISTURB" carries the tapped entry and "add_or_edit" false opens the
                // editor in edit mode; rightClick sends true for add mode.
                intent.putExtra("INTENT_NO_DISTURB", mNoDisturbAdapter.getNoDisturb(position));
                intent.putExtra("add_or_edit", false);
                startActivity(intent);
            }
        });

        mSwipeMenuRecyclerView.setAdapter(mNoDisturbAdapter);
        mNoDisturbAdapter.setOnSwitchChangedListener(new NoDisturbAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int position, boolean check) {
                if (change) {
                    mPresenter.switchNoDisturb(position, mNoDisturbAdapter.getNoDisturb(position), check);
                }
            }
        });
        LineDecoration lineDecoration = new LineDecoration(this, ContextCompat.getColor(this, R.color.line_color), 1);
        lineDecoration.needFinalLine(true);
        mSwipeMenuRecyclerView.addItemDecoration(lineDecoration);
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(this);
        // The Handler is created on the main thread during onCreate, so the Runnable that sets
        // change runs on the main thread 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                change = true;
            }
        }, 1000);

    }

    @Override
    public int getTitleText() {
        return R.string.title_no_disturb;
    }

    /**
     * Replaces the adapter's rows with the loaded list, then shows either the list or the empty
     * state.
     */
    @Override
    public void setNoDisturbList(List<NoDisturbResponse> list) {
        mNoDisturbAdapter.setItemDataList(list);
        showUI();
    }

    /**
     * Called only after the server confirms the delete, so a failed request leaves the row in
     * place; removing the last row switches to the empty state.
     */
    @Override
    public void deleteNoDisturb(int pos) {
        mNoDisturbAdapter.delete(pos);
        showUI();
    }

    /**
     * Rebinds a single row so its switch shows the entry's current alarm status. The presenter has
     * already updated that status on success, or left it alone when it was unchanged.
     */
    @Override
    public void updateReject(final int position, String status) {
        mNoDisturbAdapter.notifyItemChanged(position);
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }


    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this, EditNoDisturbActivity.class);
        intent.putExtra("add_or_edit", true);
        jump2activity(intent);
    }

    /**
     * Closes the swipe menu first, then asks the presenter to delete using the entry's server id.
     * menuPosition and direction are not checked because the menu has only one item.
     */
    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        mPresenter.deleteNoDisturb(adapterPosition, mNoDisturbAdapter.getNoDisturb(adapterPosition).getId());
    }

    /**
     * When the adapter has no rows, the status view shows its empty state with show(5, false) and
     * its image opens add mode; the listener is set again each time. Otherwise the status view is
     * dismissed and the list shown.
     */
    private void showUI() {
        if (mNoDisturbAdapter.getItemCount() == 0) {
            statusView.show(5, false);
            statusView.findViewById(R.id.iv_view_status).setOnClickListener(view -> this.rightClick());
            mSwipeMenuRecyclerView.setVisibility(View.GONE);
        } else {
            statusView.dismiss();
            mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
