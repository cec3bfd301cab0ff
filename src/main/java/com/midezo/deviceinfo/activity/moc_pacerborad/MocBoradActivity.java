/*
 * Shows a ranking board of device counts, split into a top-three group and a list that starts with
 * the local device's own entry. At creation, and on each pull-to-refresh or period choice, it
 * checks network connectivity. If connected, it refreshes by asking the presenter for day, week or
 * month data; otherwise it shows a status view and hides the list. A popup picks the period and
 * stores it in selectType, which queryMessage reads on the next refresh. The presenter answers
 * through showResponseMocBorad, which maps the response to StepBean lists for the adapter, or
 * through showFailMob.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import android.annotation.TargetApi;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocBoradAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.customview.MocTypePopupWindow;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MocBoradActivity extends BasePresenterActivity<MocBoradPresenter> implements MocBoradContract.IView ,OnRefreshListener, MocTypePopupWindow.OnItemClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.ll_moc_return)
    LinearLayout llMocReturn;
    @BindView(R.id.ll_moctype)
    LinearLayout llMocType;
    @BindView(R.id.moc_borad_recy)
    RecyclerView mocBoradRecy;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.sl_refresh_moc_borad)
    SmartRefreshLayout slRefreshMocBorad;
    @BindView(R.id.statusView)
    StatusView statusView;
    private MocTypePopupWindow mocTypePopupWindow;
    /**
     * Backing list handed to the adapter in initView. It is cleared in showResponseMocBorad before
     * the adapter receives the new lists through refresh.
     */
    private List<List<StepBean>> rankLists;
    private MocBoradAdapter mocBoradAdapter;
    private List<MobBordResponse.RankingListBean> topThreeMoc;
    private List<MobBordResponse.RankingListBean> othersMocList;
    private MobBordResponse.RankingListBean myMocRanking;
    private TextView tvTime;
    /**
     * Server update time in seconds, copied from the latest successful response and formatted by
     * getTime.
     */
    private long updateDate;
    /**
     * Popup labels for day, week and month; the index that onItemClick receives maps to DAY_TYPE,
     * WEEK_TYPE and MONTH_TYPE in this order.
     */
    private String[] types = {"日榜", "周榜", "月榜"};

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    private Calendar calendar;
    private final int DAY_TYPE = 1, WEEK_TYPE = 2, MONTH_TYPE = 3, TEST_TYPE = -1;
    /**
     * Starts at DAY_TYPE, so the first refresh after creation loads the day board.
     */
    private int selectType = DAY_TYPE;

    @TargetApi(Build.VERSION_CODES.N)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        // calendar stays null below API 24, and onResume skips its logging then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar = Calendar.getInstance();
        }
        setContentView(R.layout.activity_moc_borad);
        // Views must be bound before initView, which uses the bound refresh layout and
        // RecyclerView.
        ButterKnife.bind(this);
        initView();
        // Injection has to happen before autoRefresh below, because the refresh path calls
        // mPresenter and reads cache.
        DaggerMocBoradComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build().inject(this);
        if (NetWorkUtil.isNetConnected(MocBoradActivity.this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            llMocType.setVisibility(View.VISIBLE);
            slRefreshMocBorad.autoRefresh();
        } else {
            // The visibility swap only runs if statusView is still GONE after show(). It then
            // hides both the list and the period selector.
            statusView.show(8, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                llMocType.setVisibility(View.GONE);
                slRefreshMocBorad.setVisibility(View.GONE);
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onResume() {
        super.onResume();
        if (calendar == null) {
            return;
        }
        // Only writes a log line and changes no state. calendar was captured in onCreate, so week
        // and month reflect creation time, not resume time. Adding 1 to the zero-based MONTH gives
        // 1 to 12.
        String date = DateFormat.format("yyyy-MM-dd", new java.util.Date().getTime()).toString();
        int week = getweek(calendar);
        int month = calendar.get(Calendar.MONTH) + 1;
        LogUtil.d("beforeResponse", "imei:" + cache.getDevice().getImei()
                + ",openId:" + cache.getUser().getOpenid() + ", date:" + date + ", week:" + week + ",month:" + month);
    }

    //将Calendar的星期（周日为1）转换为周一为1、周日为7
    @RequiresApi(api = Build.VERSION_CODES.N)
    private int getweek(Calendar calendar) {
        int calendarweek;
        // For example, Wednesday is DAY_OF_WEEK 4 and becomes 3. Any value outside 1 to 7 yields
        // -1.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                calendarweek = 7;
                break;
            case 2:
                calendarweek = 1;
                break;
            case 3:
                calendarweek = 2;
                break;
            case 4:
                calendarweek = 3;
                break;
            case 5:
                calendarweek = 4;
                break;
            case 6:
                calendarweek = 5;
                break;
            case 7:
                calendarweek = 6;
                break;
            default:
                calendarweek = -1;
                break;

        }
        return calendarweek;
    }

    @Override
    public int getTitleText() {
        return R.string.mio_pacer_broad;
    }

    private void initView() {
        setNotitlbar();
        // tvTime starts with the current HH:mm, through getTime(0), until a response supplies an
        // update time.
        tvTime = findViewById(R.id.tv_moc_updatetime);
        topThreeMoc = new LinkedList<>();
        othersMocList = new LinkedList<>();
        rankLists = new ArrayList<>();
        myMocRanking = new MobBordResponse.RankingListBean();
        mocBoradAdapter = new MocBoradAdapter(this, rankLists);
        slRefreshMocBorad.setOnRefreshListener(this);
        // Load-more is off, so only a pull or autoRefresh reaches onRefresh.
        slRefreshMocBorad.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mocBoradRecy.setLayoutManager(manager);
        mocBoradRecy.setAdapter(mocBoradAdapter);
        tvTime.setText(getTime(0));
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ll_moc_return, R.id.ll_moctype, R.id.iv_borad_return})
    void onViewClick(View v) {
        if (v.getId() == R.id.ll_moc_return) {
            finish();
        } else if (v.getId() == R.id.iv_borad_return) {
            finish();
        } else if (v.getId() == R.id.ll_moctype) {
            // A popup is created only while none exists. onDismiss clears this field, so taps
            // while one is showing do nothing and the next tap after dismissal builds a new one.
            if (mocTypePopupWindow == null) {
                mocTypePopupWindow = new MocTypePopupWindow(this, textView, types);
                mocTypePopupWindow.showPosition();
                mocTypePopupWindow.setListener(this);
                mocTypePopupWindow.setOnDismissListener(this);
            }
        }
    }




    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Unlike onCreate and onItemClick, this offline branch leaves llMocType as it was.
        if (NetWorkUtil.isNetConnected(this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            queryMessage();
        } else {
            statusView.show(8, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                slRefreshMocBorad.setVisibility(View.GONE);
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onItemClick(int i) {
        // types[i] is read before the switch, so an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException. A valid choice sets selectType, and autoRefresh then
        // reloads the board with it.
        textView.setText(types[i]);
        switch (i) {
            case 0://日榜
                selectType = DAY_TYPE;
                break;
            case 1://周榜
                selectType = WEEK_TYPE;
                break;
            case 2://月榜
                selectType = MONTH_TYPE;
                break;
            default:
        }
        if (NetWorkUtil.isNetConnected(this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            slRefreshMocBorad.autoRefresh();
            llMocType.setVisibility(View.VISIBLE);
        } else {
            statusView.show(8, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                slRefreshMocBorad.setVisibility(View.GONE);
                llMocType.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Clearing the reference lets the next tap on ll_moctype create and show a new popup.
        mocTypePopupWindow = null;
    }


    @Override
    public void showResponseMocBorad(MobBordResponse response) {
        rankLists.clear();
        statusView.setVisibility(View.GONE);
        mocBoradRecy.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        // Seconds, not milliseconds; getTime multiplies by 1000 before formatting.
        updateDate = response.getUpdateTime();
        List<MobBordResponse.RankingListBean> ranking_list = response.getRanking_list();
        List<List<StepBean>> spanData = new ArrayList<>();
        // With no ranking data the adapter still gets two lists: an empty top group, and an other
        // group holding only the local device entry.
        if (ranking_list == null || ranking_list.isEmpty()) {
            spanData = new ArrayList<>();
            List<StepBean> toplist = new ArrayList<>();
            List<StepBean> otherlist = new ArrayList<>();
            //没有排行数据，只显示自身数据
            otherlist.add(0, getCurrentData(response));
            spanData.add(toplist);
            spanData.add(otherlist);
        } else {
            // Example: five entries give top = entries 1 to 3 and others = [self, entry 4, entry
            // 5].
            spanData = spanData(dealMocData(ranking_list), response);
        }
        if (ranking_list != null) {
            for (MobBordResponse.RankingListBean bean : ranking_list) {
                LogUtil.d("rankList", bean.toString());
            }
        }
        tvTime.setText(getTime(updateDate));
        // The adapter receives the new two-list structure here, and finishRefresh then stops the
        // spinner started by the pull or by autoRefresh.
        mocBoradAdapter.refresh(spanData);
        slRefreshMocBorad.finishRefresh();
        //更新完成，滚动到顶部
        mocBoradRecy.smoothScrollToPosition(0);
    }

    private StepBean getCurrentData(MobBordResponse response) {
        StepBean current = new StepBean();
        // Name, image and IMEI come from the cached device, while count and rank come from the
        // response's my_num and my_ranking. setLocalDevice(true) marks the entry as the local
        // device.
        current.setImage(cache.getDevice().getImage());
        current.setImei(cache.getDevice().getImei());
        current.setName(cache.getDevice().getName());
        current.setNum(response.getMy_num());
        current.setRanking(response.getMy_ranking());
        current.setLocalDevice(true);
        return current;
    }

    //将列表拆分为前三名和其余数据（其余数据以自身数据开头）
    private List<List<StepBean>> spanData(List<StepBean> rankingList, MobBordResponse response) {
        List<List<StepBean>> returnList = new ArrayList<>();
        List<StepBean> topThreeMoc = new ArrayList<>();
        List<StepBean> otherSMoc = new ArrayList<>();
        // Exactly three entries reuse rankingList itself as the top group. Fewer than three give a
        // subList view of the whole list; for example, two entries yield top = [a, b] and others =
        // [self]. Every branch puts the local entry first in the other group.
        if (rankingList.size() > 3) {//获取前三，和剩余的数据
            // subList returns a view backed by rankingList, a fresh list from dealMocData that
            // nothing modifies afterwards.
            topThreeMoc = rankingList.subList(0, 3);
            otherSMoc.add(0, getCurrentData(response));
            otherSMoc.addAll(rankingList.subList(3, rankingList.size()));
        } else if (rankingList.size() == 3) {//只获取前三
            topThreeMoc = rankingList;
            otherSMoc.add(0, getCurrentData(response));
        } else {//全部返回
            topThreeMoc = rankingList.subList(0, rankingList.size());
            otherSMoc.add(0, getCurrentData(response));
        }
        returnList.add(topThreeMoc);
        returnList.add(otherSMoc);
        return returnList;
    }

    //将响应中mob数据转为StepBean
    private List<StepBean> dealMocData(List<MobBordResponse.RankingListBean> list) {
        List<StepBean> stepBeanList = new ArrayList<>();
        // Copies image, IMEI, name, count and rank one to one and keeps the server's order. Unlike
        // getCurrentData, it never calls setLocalDevice.
        for (MobBordResponse.RankingListBean bean : list) {
            StepBean stepBean = new StepBean();
            stepBean.setImage(bean.getImage());
            stepBean.setImei(bean.getImei());
            stepBean.setName(bean.getName());
            stepBean.setNum(bean.getNum());
            stepBean.setRanking(bean.getRanking());
            stepBeanList.add(stepBean);
        }
        return stepBeanList;
    }

    @Override
    public void showFailMob(MobBordResponse msg) {
        // Stops the refresh spinner so the layout can be pulled again, then shows the message from
        // the failed response.
        slRefreshMocBorad.finishRefresh();
        ToastUtil.showShortToast(msg.getMsg());
    }

    void queryMessage() {
        // The last two int arguments differ per period: day sends today's date with 0, 0; week
        // sends a null date with 1, 0; month sends a null date with 0, 1. TEST_TYPE sends a fixed
        // date. Any other selectType sends no request, so neither response callback runs and
        // finishRefresh is not called.
        switch (selectType) {
            case DAY_TYPE://日榜
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken(), "DATE", DateUtils.getNowDate(), 0, 0);
                break;
            case WEEK_TYPE://周榜
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken(), "WEEK", null, 1, 0);
                break;
            case MONTH_TYPE://月榜
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken(), "MONTH", null, 0, 1);
                break;
            case TEST_TYPE:
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccessToken(), "DATE", "2018-08-25", 0, 0);
                break;
            default:
                break;
        }

    }

    /**
     * The time is given in seconds, for example 1500000000 becomes 1500000000000 ms. A value
     * within 24 hours of now is shown as HH:mm, otherwise as MM月dd日 HH:mm.
     */
    public String getTime(long seconds) {
        String tmpStr = "";
        // Zero is the value initView passes, and it shows the current time.
        if (seconds == 0) {
            tmpStr = DateFormat.format("HH:mm", new Date()).toString();
        } else {
            long timeStamp = seconds * 1000;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // This compares an absolute difference against 86400000 ms, so it is a 24-hour window,
            // not the calendar day. An update made yesterday at 23:00 and read today at 10:00
            // shows only HH:mm.
            boolean isSameDay = Math.abs(timeStamp - new Date().getTime()) < 86400000;
            LogUtil.d("updateDate", seconds + "    " + isSameDay);
            tmpStr = isSameDay ? DateFormat.format("HH:mm", timeStamp).toString() : DateFormat.format("MM月dd日 HH:mm", timeStamp).toString();
        }
        return tmpStr;
    }
}
