package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.DaggerAddContactComponent;
import com.midezo.deviceinfo.adpter.WhiteContactsAdapter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.WhiteContactResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WhiteContact;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The watch's white list (numbers allowed to call it): the list the server holds, and a form
 * that adds a number, or changes the name of one already there.
 */
public class WhiteContactsActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;

    @Inject
    JokeNetApi mNetApi;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    @Inject
    DaoSession mDaoSession;

    /**
     * The adapter holds this same list, so it is only changed in place and never reassigned.
     */
    private final List<WhiteContact> contacts = new ArrayList<>();
    private WhiteContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_contacts);
        // This component's inject must accept this activity and fill all five fields above, or
        // they stay null.
        DaggerAddContactComponent.builder().appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this)).build().inject(this);
        etName = findViewById(R.id.et_white_name);
        etPhone = findViewById(R.id.et_white_phone);
        findViewById(R.id.btn_white_add).setOnClickListener(v -> addWhiteContact());
        RecyclerView rvList = findViewById(R.id.rv_white_contacts);
        adapter = new WhiteContactsAdapter(contacts, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Phone input is capped at 15 characters.
        UIUtils.etInputLimited(etPhone, 15, null);
        // mDataCache must already hold a device and a user, because the request reads both without
        // null checks.
        queryWhiteList();
    }

    @Override
    public int getTitleText() {
        return R.string.title_white_contacts;
    }

    @SuppressLint("CheckResult")
    private void queryWhiteList() {
        // No failure handlers are overridden here, so errors go to ResponseSubscriber's defaults
        // and the list stays as it was.
        mRxHelper.getFlowable(mNetApi.getWhiteContactList(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccessToken()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<WhiteContactResponse>() {
                    @Override
                    public void onSuccess(WhiteContactResponse response) {
                        // The list is replaced whole on each reply. A null list from the server
                        // leaves it empty.
                        contacts.clear();
                        if (response.getWhiteContacts() != null) {
                            contacts.addAll(response.getWhiteContacts());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addWhiteContact() {
        // Both inputs are trimmed, so a name of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The name is checked before the phone, so only the first problem is shown.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(R.string.input_nick);
            return;
        }
        if (!UIUtils.isPhoneNum(phone)) {
            ToastUtil.showShortToast(R.string.input_correct_phone_number);
            return;
        }
        // Every ending of the request must dismiss this dialog, and success, failure and error
        // each do.
        showLoading(R.string.adding);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setWhiteContactList(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccessToken(), name, phone), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        ToastUtil.showShortToast(R.string.add_success);
                        // The inputs are cleared only on success, so a failed add keeps them for
                        // another try.
                        etName.setText("");
                        etPhone.setText("");
                        // Reloads so the list shows the server's copy, including a renamed entry.
                        queryWhiteList();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
