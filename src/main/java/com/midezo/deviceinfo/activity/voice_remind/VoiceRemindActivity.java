/*
 * Shows the list of voice reminders and forwards user actions to the injected presenter. onCreate
 * sets the layout, builds the component that injects mPresenter, then sets up the title bar, the
 * swipeable list and its adapter. Row taps, switch toggles and swipe-menu deletes go to the
 * presenter by adapter position. The presenter calls back through the contract methods to fill the
 * list, remove or redraw rows, and switch between the list and the empty-state view. The title
 * bar's right button and the empty-state image both open the add screen.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.adpter.BaseSwipeMenuAdapter;
import com.midezo.deviceinfo.adpter.VoiceRemindAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class VoiceRemindActivity extends BasePresenterActivity<VoiceRemindPresenter> implements VoiceRemindContract.IView, TitlebarView.BtnClickListener, OnSwipeMenuItemClickListener {
    @BindView(R.id.voice_remind_smrv)
    public SwipeMenuRecyclerView mSwipeMenuRecyclerView;

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The 80 dp button width is converted to pixels for the current screen.
            int width = DisplayUtil.dip2px(VoiceRemindActivity.this, 80);
            // Each row gets exactly one right-side delete item, so swipe clicks need no
            // menu-position check; its height fills the row.
            rightMenu.addMenuItem(new SwipeMenuItem(VoiceRemindActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_delete_btn)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width));
        }
    };
    private VoiceRemindAdapter mVoiceRemindAdapter;
    @BindView(R.id.status_view)
    StatusView statusView;

    @Override
    public int getTitleText() {
        return R.string.title_voice_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the views it configures exist.
        setContentView(R.layout.activity_voice_remind);
        // Injection comes before initView, whose click handlers all reach mPresenter.
        DaggerVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        initView();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_no_disturb);
        titlebarView.setTitleBarClickListener(this);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the presenter fills it later through setDataList.
        mVoiceRemindAdapter = new VoiceRemindAdapter(null, this);
        mVoiceRemindAdapter.setOnItemClickListener(new BaseSwipeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VoiceRemindActivity.this, AddVoiceRemindActivity.class);
                // false marks edit mode. The presenter receives the tapped position along with the
                // intent and decides how to launch it.
                intent.putExtra("add_or_edit", false);
                mPresenter.jump2add(position, intent);
            }
        });
        mVoiceRemindAdapter.setOnSwitchChangedListener(new VoiceRemindAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int position, boolean isChecked) {
                mPresenter.setVoiceRemindStatus(position, isChecked);
            }
        });
        // The adapter is attached before the decoration, swipe creator and menu listener are added
        // to the same list.
        mSwipeMenuRecyclerView.setAdapter(mVoiceRemindAdapter);
        LineDecoration decoration = new LineDecoration(this, ContextCompat.getColor(this, R.color.line_color), 1);
        decoration.needFinalLine(true);
        mSwipeMenuRecyclerView.addItemDecoration(decoration);
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(this);
    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this, AddVoiceRemindActivity.class);
        // true marks add mode, the opposite of the row-tap path in initView.
        intent.putExtra("add_or_edit", true);
        jump2activity(intent);
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // Closes the swiped menu first, then lets the presenter delete by adapter position;
        // menuPosition and direction are not checked because the only item is delete.
        closeable.smoothCloseMenu();
        mPresenter.deleteVoiceRemind(adapterPosition);
    }

    @Override
    public void deleteVoiceRemind(int position) {
        // Removes the row from the adapter. When that was the last row, the count drops from 1 to
        // 0 and the list is replaced by the empty-state view.
        mVoiceRemindAdapter.delete(position);
        if (mVoiceRemindAdapter.getItemCount() == 0) {
            showEmptyPager();
        }
    }

    @Override
    public void setDataList(List<VoiceRemindInfo> data) {
        mVoiceRemindAdapter.setItemDataList(data);
    }

    @Override
    public void showEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.GONE);
        statusView.show(1,false);
        // Tapping the empty view's image reuses rightClick and opens the add screen. The listener
        // is set again on each call, replacing the previous one.
        statusView.findViewById(R.id.iv_view_status).setOnClickListener(v -> rightClick());
    }

    @Override
    public void hideEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void updateReject(int position, int nextDrop) {
        // Redraws only that row, so it rebinds from the adapter's current data.
        mVoiceRemindAdapter.notifyItemChanged(position);
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }
}
