/*
 * Lets the user pick a nearby Wi-Fi network name and hands it back to the screen that opened this
 * one. onCreate binds the views, registers on the EventBus, injects the presenter and sets up a
 * RecyclerView backed by WifiAdapter. It then registers a receiver for scan results, starts a
 * phone scan and shows a progress dialog. Two sources can fill the list: the phone's own scan
 * results, which are converted into WiFiInfo items, and a WiFiListEvent posted on the bus, whose
 * empty names are stripped first. Tapping a row returns its SSID under "wifi_name" with RESULT_OK
 * and finishes. onDestroy undoes the receiver and bus registrations.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WiFiInfo;
import com.lk.baselibrary.mqtt.event.WiFiListEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearWifiActivity extends BasePresenterActivity<WatchWifiSettingPresenter> implements WatchWifiSettingContract.IView, WifiAdapter.OnWifiItemClick {

    @BindView(R.id.recy_nearwifi)
    RecyclerView recyNearWifi;
    /**
     * The adapter is built with this list, but the scan receiver replaces it with a new list on
     * every scan and passes that new list to refreshWifi.
     */
    private List<WiFiInfo> wifiList;
    private WifiAdapter wifiAdapter;
    private WifiManager mWifiManager;
    private LinearLayoutManager layoutManager;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Progress dialog shown after the scan starts; it is dismissed by the first non-empty scan
     * result, by any WiFiListEvent, or by timeoutRun.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_wifi);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy; without this registration
        // onWiFiListEvent is never called.
        EventBus.getDefault().register(this);
        // Fills mPresenter through the component, which takes the activity and base modules plus
        // the app-wide component.
        DaggerWatchWifiSettingComponent.builder().activityModule(new ActivityModule(this, this)).baseModule(new BaseModule()).appComponent(MyApplication.getAppComponent()).build().inject(this);

        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiList = new ArrayList<>();
        wifiAdapter = new WifiAdapter(this,wifiList);
        layoutManager = new LinearLayoutManager(NearWifiActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyNearWifi.setLayoutManager(layoutManager);
        recyNearWifi.setAdapter(wifiAdapter);
        LineDecoration lineDecoration = new LineDecoration(this,getResources().getColor(R.color.line_color),1);
        lineDecoration.setMarginLeft(14);
        recyNearWifi.addItemDecoration(lineDecoration);
        wifiAdapter.setOnWifiItemClick(this);
        // Runs for each scan-results broadcast. An empty or name-less scan leaves both the list
        // and the dialog as they were, so the dialog keeps spinning until some other path
        // dismisses it.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)){
                    wifiList = getWiFiInfoList(mWifiManager.getScanResults());
                    if (wifiList != null && !wifiList.isEmpty()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wifiAdapter.refreshWifi(wifiList);
                                if (materialDialog != null){
                                    materialDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered before startScan so the results of that scan are not missed; onDestroy
        // unregisters it.
        registerReceiver(mBroadcastReceiver,intentFilter);
        mWifiManager.startScan();
        materialDialog = DialogUtils.showCircleProgress(this, R.string.scan_wifi_now);
    }

    /**
     * Builds a list of WiFiInfo that holds only the SSID. Results with a null or empty SSID are
     * skipped, and null or empty input gives an empty list, never null. For example, SSIDs "A", ""
     * and "B" give two items, A and B. The same SSID seen from two access points appears twice.
     */
    private List<WiFiInfo> getWiFiInfoList(List<ScanResult> resultList) {
        List<WiFiInfo> wifiInfoList = new ArrayList<>();
        if(resultList != null && !resultList.isEmpty()){
            for (ScanResult scanResult: resultList) {
                if (TextUtils.isEmpty(scanResult.SSID))
                    continue;
                WiFiInfo wiFiInfo = new WiFiInfo();
                wiFiInfo.setSsid(scanResult.SSID);
                wifiInfoList.add(wiFiInfo);
            }
        }
        return wifiInfoList;
    }

    @Override
    public int getTitleText() {
        return R.string.near_wifi_title;
    }
    /**
     * Created while the activity is constructed, so it posts to the main thread. timeoutRun only
     * dismisses the progress dialog and is cancelled on a bus event and in onDestroy.
     */
    private Handler mHandler = new Handler();
    private Runnable timeoutRun = ()->{
        if (materialDialog != null)
            materialDialog.dismiss();
    };
    /**
     * Delivered on the main thread, so views and the dialog can be touched directly. The dialog is
     * dismissed even when the list is null or empty. A non-empty list is filtered in place and
     * that same list object goes to the adapter, so a list whose names are all empty reaches
     * refreshWifi empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWiFiListEvent(WiFiListEvent event){

        mHandler.removeCallbacks(timeoutRun);

        if (materialDialog != null)
            materialDialog.dismiss();
        if (event.list != null && !event.list.isEmpty()){
            filterEmptyWiFiInfoList(event.list);
            wifiAdapter.refreshWifi(event.list);
        }
    }

    /**
     * Removes entries through the iterator so the list can be changed while it is walked. The list
     * must be mutable; a read-only list would throw on remove.
     */
    private void filterEmptyWiFiInfoList(List<WiFiInfo> list) {
        Iterator<WiFiInfo> iterator = list.iterator();
        while (iterator.hasNext()){
            WiFiInfo wiFiInfo = iterator.next();
            if (TextUtils.isEmpty(wiFiInfo.getSsid())){
                iterator.remove();
            }
        }
        }

    /**
     * This screen uses the presenter only through injection, so the contract callbacks from here
     * down are no-ops.
     */
    @Override
    public void queryWatchWifiListSuccess() {

    }

    @Override
    public void queryWatchWifiListFail() {

    }

    @Override
    public void setWiFiSuccess() {

    }

    @Override
    public void showWifiMsg(String wifiName, String wifiPassword) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so it cannot touch the dialog after destruction.
        // unregisterReceiver throws if the receiver was never registered, which relies on onCreate
        // having finished.
        mHandler.removeCallbacks(timeoutRun);
        unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The "wifi_name" key must match the key WatchWifiSettingActivity.onActivityResult reads.
     * setResult has to come before finishSelf for the caller to receive it.
     */
    @Override
    public void wifiItemClick(WiFiInfo wiFiInfo) {
        String chooseName = wiFiInfo.getSsid();
        Intent intent = new Intent();
        intent.putExtra("wifi_name", chooseName);
        setResult(Activity.RESULT_OK, intent);
        finishSelf();

    }
}
