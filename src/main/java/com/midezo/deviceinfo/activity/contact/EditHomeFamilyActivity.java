/*
 * Lets the user add or edit one family contact of the current device: a name, a phone and a
 * shortcut key chosen in a spinner. onCreate injects dependencies and fills the fields from the
 * launching intent's "name", "phone" and "number" extras. importContact can refill name and phone
 * from LetterSortContactActivity through onActivityResult. onSaveClick validates the input and
 * checks the key against the "numberset" extra of keys already in use, then calls saveEditContact
 * or saveAddContact depending on the "isedit" extra. Both post a one-element JSON list with the
 * user's access token and close the screen on success.
 */
package com.midezo.deviceinfo.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.DaggerAddContactComponent;
import com.midezo.deviceinfo.activity.import_contact.LetterSortContactActivity;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditHomeFamilyActivity extends BaseActivity implements View.OnClickListener, TitlebarView.BtnClickListener {
    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.editphone)
    EditText editphone;
    @BindView(R.id.spin_one)
    Spinner spin_one;
    @BindView(R.id.save_family)
    Button saveBn ;
    @Inject
    JokeNetApi api;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    /**
     * Holds the subscription of the most recent save request; each save overwrites it.
     */
    private Disposable mSaveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home_family);
        initTitleBar();
        titlebarView.setTitleBarClickListener(this);
        // Injection runs here, before any click can reach onSaveClick, which needs api,
        // mDataCache, mRxHelper and mLifecycleProvider.
        DaggerAddContactComponent.builder().appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this)).build().inject(this);
        editname.setText(getIntent().getStringExtra("name"));
        editphone.setText(getIntent().getStringExtra("phone"));
        // Keys are 1-based and spinner positions 0-based: a "number" extra of 3 selects position
        // 2, and without the extra the default 1 selects position 0.
        spin_one.setSelection(getIntent().getIntExtra("number",1)-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化标题栏
    private void initTitleBar() {
        titlebarSetLeftFinish();
    }

    @Override
    public int getTitleText() {
        return R.string.edit_family;
    }

    @Override
    public void leftClick() {
        // Besides finishing, this also drops the activity from AppManager's list.
        finish();
        AppManager.removeActivity(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public TitlebarView getTitleView(){
        return titlebarView;
    }

    public void hideTitleView() {
        titlebarView.setRightBtn(false);
        titlebarView.setBtnRightVisible(false);
    }
    @OnClick(R.id.iv_import_contacts)
    public void importContact() {
        Intent intent = new Intent(this, LetterSortContactActivity.class);
        // Asks the picker for a single contact; 20000 is the request code that onActivityResult
        // matches.
        intent.putExtra("single_choice", true);
        startActivityForResult(intent, 20000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request overwrites the fields. A cancelled pick leaves
        // them as they were, and the shortcut key is never changed here.
        if (requestCode == 20000 && resultCode == RESULT_OK) {
            //获取联系人姓名，电话号码
            editname.setText(data.getStringExtra("name"));
            editphone.setText(data.getStringExtra("phone"));
            }
    }
    @OnClick(R.id.save_family)
    public void onSaveClick() {
        // Checks run in order and stop at the first failure with a toast: name longer than 8
        // characters, empty name, phone shorter than 2 characters, then a shortcut key already in
        // use.
        if (editname.getText() != null) {
            if (editname.getText().length() > 8) {
                showShortToast(getString(R.string.name_length_cannot_exceed_8_characters));
            } else {
                if (editname.getText().length() == 0) {
                    showShortToast(getString(R.string.name_empty));
                } else {
                    if (editphone.getText() != null) {
                        if ( editphone.getText().length() < 2) {
                            showShortToast(getString(R.string.incorrect_phone_please_check));
                        } else {

                            if( getIntent().getBooleanExtra("isedit",false)) {
                                //说明是编辑状态
                                HashSet<String> hash_number = (HashSet<String>) getIntent().getSerializableExtra("numberset");
                                // The contact's own key is removed first, so keeping it is not
                                // reported as a clash. Example: with numberset {"1","3"} while
                                // editing number 3, the set becomes {"1"}; choosing position 0
                                // (key "1") is rejected, while position 2 (key "3") is allowed.
                                hash_number.remove("" + getIntent().getIntExtra("number", 0));
                                if (hash_number.contains("" + (spin_one.getSelectedItemPosition()+1))) {
                                    showShortToast(getString(R.string.shortcut_key_exist_select_another));
                                } else {
                                Log.d("family_save", "onSaveClick: 1");
                                saveEditContact(editname.getText().toString(), editphone.getText().toString(), ""+(spin_one.getSelectedItemPosition()+1));
                            } }else{
                                //说明是添加状态
                                HashSet<String> hash_number = (HashSet<String>) getIntent().getSerializableExtra("numberset");
                                //首先判断这个number是否已经存在
                                if (null != hash_number && hash_number.size() != 0
                                        && hash_number.contains("" + (spin_one.getSelectedItemPosition()+1))) {
                                    showShortToast(getString(R.string.shortcut_key_exist_select_another));
                                }else {
                                    // Reached when numberset is missing, empty, or lacks the
                                    // chosen key.
                                    Log.d("family_save", "onSaveClick: 2");
                                    saveAddContact(editname.getText().toString(), editphone.getText().toString(), ""+(spin_one.getSelectedItemPosition()+1));
                                }

                            }
                        }
                    } else {
                        showShortToast(getString(R.string.phone_empty));


                    }

                }
            }
        } else {
            showShortToast(getString(R.string.name_empty));

        }
    }

    /**
     * Builds the add request as a one-element JSON list such as
     * [{"imei":…,"name":"A","number":"2","phone":"123"}], with key order following the HashMap.
     * Sends it with the user's access token and shows a loading dialog that each callback below
     * dismisses.
     */
    private void saveAddContact(String name, String phone, String number) {
        showLoading(R.string.adding);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("name", name);
        map.put("number", number);
        map.put("phone", phone);
        list.add(map);
        Gson g = new Gson();
        String json = g.toJson(list);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // mRxHelper receives ActivityEvent.DESTROY and mLifecycleProvider together with the API
        // call; the resulting subscription is kept in mSaveDisposable.
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addFamilyContact(mDataCache.getUser().getAccessToken(), formBody), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.add_success);
                        dismissLoadingDialog();
                        // The screen closes only on success; on failure or error the user stays
                        // here with the entered data.
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // The toast shows the add-failed text followed directly by the server's
                        // response code.
                        ToastUtil.showShortToast(getString(R.string.add_fail) + response.getCode());
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Same flow as saveAddContact, but for an existing contact: the map also carries the "id"
     * extra from the launching intent, the request goes to editFamilyContact, and the toasts use
     * the update messages.
     */
    private void saveEditContact(String name, String phone, String number) {
        showLoading(R.string.adding);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("imei", mDataCache.getDevice().getImei());
        map.put("name", name);
        map.put("number", number);
        map.put("phone", phone);
        list.add(map);
        Gson g = new Gson();
        String json = g.toJson(list);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.editFamilyContact(mDataCache.getUser().getAccessToken(), formBody), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.update_success);
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        ToastUtil.showShortToast(getString(R.string.update_fail) + response.getCode());
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }
}
