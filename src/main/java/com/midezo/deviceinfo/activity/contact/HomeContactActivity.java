/*
 * Shows the family contacts of the current device in a list, reloading them from the server
 * through queryFamily on every onResume and mirroring each non-empty result into the local
 * HomeContactInfo table. Tapping a row opens EditHomeFamilyActivity in edit mode with that row's
 * values, and the add button opens it in add mode. A long press asks for confirmation and then
 * deletes the entry on the server and locally before querying again. numberSet collects the family
 * numbers of the loaded entries and is passed to the editor. The add button stays unclickable
 * until a query succeeds.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.DaggerAddContactComponent;
import com.midezo.deviceinfo.adpter.HomeContactGroupItemAdapter;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.FamilyContactResponse;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.HomeContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.recycleitemdivider.SimpleDividerItemDecoration;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handles title bar clicks through BtnClickListener; clicks on the add button reach onAppendClick
 * through the view binding.
 */
public class HomeContactActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {

    /**
     * Filled by the view binding, which also sets the three view fields below.
     */
    @BindView(R.id.contact_rv_list)
    public RecyclerView rvList;

    @BindView(R.id.append_family)
    Button appendFamilyBn;
    @BindView(R.id.home_rylist_contain)
    LinearLayout homerylistontain;//recoyclerview的容器，控制显示或隐藏
    @BindView(R.id.no_list)
    TextView noFamily;

    /**
     * Starts empty and is handed to the adapter; loaded rows arrive later through
     * groupItemAdapter.refresh.
     */
    private List<HomeContactInfo> wcTypeInfos = new ArrayList<>();
    /**
     * The adapter reports long presses and taps through these, with the adapter position of the
     * row.
     */
    public interface onItemLongClickListener {
        void onItemLongClick(RecyclerView parent, View convertView, int position);
    }
    public interface onItemClickListener {
        void onItemClick(RecyclerView parent, View convertView, int position);
    }
    private boolean isShowDelete = false;
    HomeContactGroupItemAdapter groupItemAdapter;
    @Inject
    JokeNetApi api;

    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;

    @Inject
    DataCache mDataCache;

    @Inject
    DaoSession mDaoSession;
    private Disposable mSaveDisposable;
    /**
     * Family numbers of the loaded contacts; null until the first successful query, then rebuilt
     * on each success.
     */
    private HashSet<String> numberSet;
    /**
     * Server list from the latest query, rebuilt on the io thread in queryFamily and read on the
     * main thread by the click handlers.
     */
    List<HomeContactInfo> homeContactInfos;
    private List<HomeContactInfo> homeContactInfosDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_contact);
        // Injection runs here so api, mDataCache and the other injected fields are set before
        // onResume calls queryFamily.
        DaggerAddContactComponent.builder().appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).activityModule(new ActivityModule(this, this)).build().inject(this);

        initTitleBar();
        titlebarView.setTitleBarClickListener(this);
        initView();

    }

    private void initView() {
        groupItemAdapter = new HomeContactGroupItemAdapter(wcTypeInfos, this);

        //设置item长按点击事件--删除
        groupItemAdapter.setOnItemlongClickListener(new onItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView parent, View convertView, int position) {
                // With nothing loaded, a position cannot be mapped to an entry.
                if (homeContactInfos == null || homeContactInfos.size()==0){//数据为空或者size为空，不执行点击事件
                    return;
                }
                // The dialog shows the entry's family number; only the positive button deletes,
                // and the null listener leaves the other button with no action.
                DialogUtils.showNormalDialog(context, R.string.del_family_number, String.format(getString(R.string.sure_del_shortcuts_key),
                        homeContactInfos.get(position).getNumber()), (dialog, which) -> {
                    deleteWhiteContact(homeContactInfos.get(position));

                }, null);


            }

        });
        groupItemAdapter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {

                // Values are read back from the row's own views; the head view holds the family
                // number as text, so "2" becomes 2.
                TextView nameView = (TextView) convertView.findViewById(R.id.address_book_tv_name);
                TextView phoneView = (TextView) convertView.findViewById(R.id.address_book_tv_phone_number);
                TextView headView = (TextView) convertView.findViewById(R.id.address_book_riv_head);
                String name = nameView.getText().toString();
                String phone = phoneView.getText().toString();
                int num = Integer.parseInt(headView.getText().toString());
                Intent intent = new Intent(context, EditHomeFamilyActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("number", num);
                // id and imei come from the loaded list and are added only when it has entries.
                if (homeContactInfos!=null&&homeContactInfos.size()!=0){
                    intent.putExtra("id", homeContactInfos.get(position).getId());
                    intent.putExtra("imei", homeContactInfos.get(position).getImei());
                }

                intent.putExtra("isedit", true);
                // The editor gets the numbers already in use so it can tell which slot is free.
                if (numberSet != null && numberSet.size() != 0) {
                    intent.putExtra("numberset", numberSet);//家庭标识用来标识是第几个
                }

                startActivity(intent);
            }
        });

        // Vertical list with divider lines between rows.
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(groupItemAdapter);
    }


    private void initTitleBar() {
        titlebarSetLeftFinish();

    }

    @Override
    public int getTitleText() {
        return R.string.qinqinghao;
    }

    @Override
    public void leftClick() {
        // Also drops this activity from AppManager's list so it is not tracked after finishing.
        finish();
        AppManager.removeActivity(this);

    }

    @Override
    public void rightClick() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This branch does nothing; clicks on this button are handled by onAppendClick.
            case R.id.append_family:
                break;
        }
    }

    public TitlebarView getTitleView() {
        return titlebarView;
    }

    public void hideTitleView() {
        titlebarView.setRightBtn(false);
        titlebarView.setBtnRightVisible(false);
    }

    @OnClick(R.id.append_family)
    public void onAppendClick() {
        // At most four family contacts: with four loaded, only the toast shows and no editor
        // opens.
        if (homeContactInfos.size() >= 4) {
            showShortToast(getString(R.string.max_family_number));
            return;
        }

        Intent intent = new Intent();
        // The editor is started by explicit package and class name; isedit false puts it in add
        // mode.
        intent.setClassName("com.sydetia.studentcard.guard", "com.midezo.deviceinfo.activity.contact.EditHomeFamilyActivity");
        intent.putExtra("isedit", false);
        if (numberSet != null && numberSet.size() != 0) {
            intent.putExtra("numberset", numberSet);//家庭标识用来标识是第几个
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Disabled before the query so the limit check and numberSet are not used before fresh
        // data arrives; onSuccess enables it again.
        appendFamilyBn.setClickable(false);
        queryFamily();
        super.onResume();
    }


    @SuppressLint("CheckResult")
    public void queryFamily() {
        // The request is bound to the activity lifecycle through mRxHelper; observeOn(io) runs
        // both doOnNext steps off the main thread, then results switch to the main thread for the
        // subscriber.
        mRxHelper.getFlowable(api.queryFamilyContact(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider).observeOn(Schedulers.io())
                .doOnNext(new Consumer<FamilyContactResponse>() {
                    @Override
                    public void accept(FamilyContactResponse familyContactResponse) throws Exception {
                        // Fresh lists on each response, so an empty response leaves both empty
                        // instead of holding the previous rows.
                        homeContactInfos = new ArrayList<>();
                        homeContactInfosDB = new ArrayList<>();
                        List<HomeContactInfo> homeContactInfos1 = familyContactResponse.getData();
                        if (homeContactInfos1 == null || homeContactInfos1.size() == 0) {
                            return;
                        }

                        homeContactInfos.addAll(homeContactInfos1);
                        homeContactInfosDB.addAll(homeContactInfos);
                    }
                })
                .doOnNext(new Consumer<FamilyContactResponse>() {
                    @Override
                    public void accept(FamilyContactResponse familyContactResponse) throws Exception {
                        List<HomeContactInfo> resultdata = familyContactResponse.getData();
                        if (resultdata == null || resultdata.size() == 0) {
                            return;
                        }
                        //删除数据库的内容
                        mDaoSession.getHomeContactInfoDao().deleteAll();
                        mDaoSession.getHomeContactInfoDao().insertOrReplaceInTx(resultdata);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<FamilyContactResponse>() {
            @Override
            public void onSuccess(FamilyContactResponse status) {
                appendFamilyBn.setClickable(true);
                // No entries: numberSet becomes an empty set and the empty-list text replaces the
                // list.
                if (homeContactInfos == null || homeContactInfos.size() == 0) {
                    numberSet = new HashSet<>();
                    homerylistontain.setVisibility(View.GONE);
                    noFamily.setVisibility(View.VISIBLE);
                    return;
                }
                homerylistontain.setVisibility(View.VISIBLE);
                noFamily.setVisibility(View.GONE);

                // For entries with numbers "1" and "3" the set becomes {"1", "3"}.
                numberSet = new HashSet<>();
                for (int j = 0; j < homeContactInfos.size(); j++) {
                    numberSet.add(homeContactInfos.get(j).getNumber());
                }

                groupItemAdapter.refresh(homeContactInfos);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(FamilyContactResponse response) {
                // On a failure response the add button stays unclickable and the text asks the
                // user to reload.
                homerylistontain.setVisibility(View.GONE);
                noFamily.setVisibility(View.VISIBLE);
                noFamily.setText(R.string.network_poor_reload);
                appendFamilyBn.setClickable(false);

                super.onFailure(response);
            }

            @Override
            public void onError(Throwable e) {
                // No host resolved is shown as no connection; other errors get the default
                // ResponseSubscriber handling.
                if (e instanceof UnknownHostException) {
                    homerylistontain.setVisibility(View.GONE);
                    noFamily.setVisibility(View.VISIBLE);
                    appendFamilyBn.setClickable(false);
                    noFamily.setText(R.string.network_not_connected);
                } else {
                    super.onError(e);
                }

            }
        });

    }

    @SuppressLint("CheckResult")
    public void deleteWhiteContact(HomeContactInfo homeContactInfo) {
        // The request body is a JSON array with one object, e.g.
        // [{"id":…,"imei":…,"name":…,"number":…,"phone":…}].
        List<Map<String, Object>> listmap = new ArrayList<>();
        Map<String, Object> mapcontent = new HashMap<>();

        mapcontent.put("id", homeContactInfo.getId());
        mapcontent.put("imei", homeContactInfo.getImei());
        mapcontent.put("name", homeContactInfo.getName());
        mapcontent.put("number", homeContactInfo.getNumber());
        mapcontent.put("phone", homeContactInfo.getPhone());
        listmap.add(mapcontent);
        String s = new Gson().toJson(listmap);
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The request stays bound until DESTROY; the doOnNext on the io thread removes the row
        // from the local table after a response arrives.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(api.deleteHomeWhiteContact(mDataCache.getUser().getAccessToken(), postBody), mLifecycleProvider).observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse cardkeysAddResponse) {

                        mDaoSession.getHomeContactInfoDao().delete(homeContactInfo);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse dataResponse) {
                        ToastUtil.showShortToast(R.string.delete_success);
                        // The entry is dropped from both lists first, then queryFamily reloads
                        // from the server and rebuilds them.
                        homeContactInfos.remove(homeContactInfo);
                        homeContactInfosDB.remove(homeContactInfo);
                        queryFamily();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // A 403 code gets the operation-failed toast; other codes get the default
                        // failure handling.
                        if (response.getCode() == 403) {
                            ToastUtil.showShortToast(R.string.opertion_fail);
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

}
