package com.midezo.deviceinfo.activity.check_traffic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.TrafficAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.TrafficResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

/**
 * SIM data and balance: asks the watch to query its carrier (the answer comes back later, pushed
 * as a "CostFlow" message) and lists the answers so far; the history can be cleared.
 */
public class CheckTrafficActivity extends BasePresenterActivity<CheckTrafficPresenter> implements CheckTrafficContract.IView {

    /** What the watch asks its carrier for. */
    public static final int TYPE_FLOW = 1, TYPE_COST = 2;
    @Inject
    DataCache cache;
    private TrafficAdapter adapter;
    private StatusView statusView;
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_traffic);
        // Injection comes first, because the history query at the end of onCreate uses mPresenter.
        DaggerCheckTrafficComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Null when the screen is started without "currentImei". It is passed as is to every
        // history query.
        imei = getIntent().getStringExtra("currentImei");
        statusView = findViewById(R.id.status_view);
        RecyclerView list = findViewById(R.id.rv_traffic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows. The first history reply fills it.
        adapter = new TrafficAdapter(null, this);
        list.setAdapter(adapter);
        findViewById(R.id.btn_query_flow).setOnClickListener(v -> mPresenter.queryTraffic(TYPE_FLOW));
        findViewById(R.id.btn_query_cost).setOnClickListener(v -> mPresenter.queryTraffic(TYPE_COST));
        findViewById(R.id.btn_clear_traffic).setOnClickListener(v -> mPresenter.deleteHistoryTraffic());
        // Registered after the views exist, because a "CostFlow" event leads to a reload that
        // updates them.
        EventBus.getDefault().register(this);
        mPresenter.queryTrafficHistory(imei);
    }

    @Override
    public int getTitleText() {
        return R.string.title_check_traffic;
    }

    @Override
    public void showQuerySuccess() {
        showShortToast(getString(R.string.traffic_query_sent));
    }

    @Override
    public void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeans) {
        statusView.setVisibility(View.GONE);
        adapter.refresh(trafficBeans);
    }

    @Override
    public void showEmpty() {
        // The old rows are cleared before the status view is shown.
        adapter.refresh(null);
        statusView.setVisibility(View.VISIBLE);
        statusView.show(9, false);
    }

    @Override
    public void showDeleteSuccess() {
        // After a clear the history is empty, so the empty state is reused.
        showEmpty();
    }

    @Override
    public void showNetError() {
        // The rows already in the adapter are kept.
        statusView.setVisibility(View.VISIBLE);
        statusView.show(8, false);
    }

    /** The watch's answer arrived: reload the history. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Other message types are ignored.
        if ("CostFlow".equals(event.getType())) {
            mPresenter.queryTrafficHistory(imei);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate. Without it EventBus keeps a reference to the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
