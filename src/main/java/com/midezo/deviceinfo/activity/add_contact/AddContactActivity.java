/*
 * Screen for adding a contact to a device or editing an existing one; the "type" extra selects the
 * mode, and 2 means edit. The user picks a relationship from a grid built from nine icons and
 * enters a name and a phone number. The grid position indexes the parallel arrays click_map,
 * unclick_map, relation and name_arr. Tapping the title bar's right button validates both fields
 * and sends the injected api either an add request, a JSON array of one contact, or an alter
 * request, a single JSON object. DataExchange keeps the highlighted icon in step with the selected
 * cell, and the name text too where the name is empty or still a relationship label.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.AddContactParameter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.mqtt.event.ContactEditEvent;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddContactActivity extends BaseActivity{
    @BindView(R.id.add_address_et_name)
    EditText etName;
    @BindView(R.id.add_address_et_phone_number)
    EditText etPhoneNum;
    @BindView(R.id.gridview_dc)
    GridView gridView;

    @Inject
    JokeNetApi api;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;

    MyGridViewAdapter adapter;
    private String id;
    private String phone;
    private String name;
    private String imei;
    private Disposable mSaveDisposable;
    private String relationship_image_id;
    /**
     * Highlighted icon for each grid cell. DataExchange swaps entries with unclick_map, so after a
     * selection each array holds a mix of both icon sets.
     */
    private int[] click_map = {
            R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_relative_head_portrait
    };
    /**
     * Icons handed to the grid adapter; after DataExchange, the selected cell's entry holds its
     * highlighted icon.
     */
    private int[] unclick_map = {
            R.mipmap.icon_unclick_father_head_portrait,
            R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_uncle_head_portrait,
            R.mipmap.icon_unclick_aunt_head_portrait,
            R.mipmap.icon_unclick_grandfatherr_head_portrait,
            R.mipmap.icon_unclick_grandmotherr_head_portrait,
            R.mipmap.icon_unclick_grandfa_head_portrait,
            R.mipmap.icon_unclick_grandmo_head_portrait,
            R.mipmap.icon_unclick_relative_head_portrait
    };
    /**
     * Relationship code sent to the server for each grid position; for example, position 2 sends 7
     * and position 4 sends 3. getCode maps a code back to its position.
     */
    private int[] relation = {1,2,7,8,3,4,5,6,9};
    /**
     * Index of the selected grid cell, used with relation and name_arr when a request is built.
     */
    private int  currentPosition;
    private String[] name_arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // The extras are read before super.onCreate, so getTitleText already sees the right type if
       // it is called during that call.
       type = getIntent().getIntExtra("type",0);
       type2 = getIntent().getIntExtra("type2",1);
       relationship_image_id = getIntent().getStringExtra("relationship_image_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Fills api, mRxHelper, mDataCache and mLifecycleProvider; they stay null until this runs,
        // so no request code may be reached before it.
        DaggerAddContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build().inject(this);
        // Relationship labels indexed by grid position, like relation; DataExchange writes them
        // into the name field and saveContact sends them as the relation.
        name_arr = getResources().getStringArray(R.array.relationship9);
            initTitle();
            initView();
            initData();
    }
    private int type;
    private int type2;
    @Override
    public int getTitleText() {
        // Type 2 means editing an existing contact; any other value, including the default 0,
        // means adding.
        if(type == 2){
            return R.string.title_modifi_address;
        }else {
            return R.string.title_add_address;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    private void initData() {
        // Runs after initView, so the name extra replaces the label DataExchange wrote into the
        // field; a missing extra is null, which empties it.
        id = getIntent().getStringExtra("id");
        imei = getIntent().getStringExtra("imei");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        etName.setText(name);
        etPhoneNum.setText(phone);
    }

    private void initTitle() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // The phone is checked first, and a request goes out only when both fields pass.
                // The local type is the relationship code, while AddContactActivity.this.type is
                // the add/edit mode field it shadows.
                if(checkPhoneNumber(etPhoneNum.getText().toString())){
                    if(checkName(etName.getText().toString())){
                       int type = relation[currentPosition];
                        if (AddContactActivity.this.type == 2) {
                            alterContact(type);
                        }else {
                            saveContact(etName.getText().toString(),etPhoneNum.getText().toString());
                        }
                    }
                }
            }
        });
        UIUtils.etInputLimited(etPhoneNum, 15, null);
    }
    private void initView() {
        adapter = new MyGridViewAdapter(unclick_map,name_arr,this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lastPosition records the old selection so DataExchange can restore that cell's
                // plain icon before highlighting the new one.
                lastPosition = currentPosition;
                currentPosition = position;
                adapter.setClickPosition(position);
                DataExchange(position);
            }
        });
        // The initial selection comes from relationship_image_id through getCode. lastPosition is
        // still -1 here, so DataExchange only highlights this one cell.
        currentPosition = getCode();
        DataExchange(currentPosition);
        adapter.setClickPosition(currentPosition);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //将光标移到文本末尾
                    String sss = etName.getText().toString().trim();
                 // Runs after every change, including DataExchange's setText. The cursor goes to
                 // the trimmed length, so "ab " puts it at 2, and a blank name skips the move; the
                 // grid is refreshed either way.
                 if (!TextUtils.isEmpty(sss)){
                    etName.setSelection(sss.length());
                    }
                      adapter.notifyDataSetChanged();

            }
        });

    }
    private void alterContact(int type) {
        // Edit request: a single JSON object carrying the contact id and the relationship code as
        // image, so code 7 becomes "7". The imei comes from the cached device rather than from the
        // intent extra.
        showLoading(R.string.adding);
        AddContactParameter addContactParameter = new AddContactParameter();
        addContactParameter.setId(id);
        addContactParameter.setName(etName.getText().toString());
        addContactParameter.setPhone(etPhoneNum.getText().toString());
        addContactParameter.setImei(mDataCache.getDevice().getImei());
        addContactParameter.setRelation(etName.getText().toString());
        addContactParameter.setImage(type+"");

        String newString = new Gson().toJson(addContactParameter);
        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), newString);

        // Kept in mSaveDisposable so cancelAllRequest can dispose it when the activity is
        // destroyed.
        mSaveDisposable = mRxHelper
                .setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.alterDeviceContact(mDataCache.getUser().getAccessToken(), route), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.update_success);
                        // Posts ContactEditEvent so EventBus subscribers can react to the edit
                        // before this screen closes.
                        EventBus.getDefault().post(new ContactEditEvent());
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        dismissLoadingDialog();
                        // Code 403 shows the server's own message; other codes use the default
                        // ResponseSubscriber handling.
                        if(baseResponse.getCode() == 403){
                            ToastUtil.showShortToast(baseResponse.getMsg());
                        }else{
                            super.onFailure(baseResponse);
                        }
                        LogUtil.e("qqqqq","code:"+baseResponse.getCode()+"----"+baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
    private void saveContact(String name, String phone) {
        showLoading(R.string.adding);
        // Add request: a JSON array holding one contact, with addMethod "1", the relationship code
        // as image and the label at the same position as relation. For example, position 0 sends
        // image "1" and name_arr[0].
        int type = relation[currentPosition];
        String typeName = name_arr[currentPosition];
        List<AddContactParameter> list = new ArrayList<>();
        AddContactParameter addContactParameter = new AddContactParameter();
        addContactParameter.setAddMethod("1");
        addContactParameter.setImage(type+"");
        addContactParameter.setName(name);
        addContactParameter.setPhone(phone);
        addContactParameter.setImei(imei);
        addContactParameter.setRelation(typeName);
        list.add(addContactParameter);
        String newString = new Gson().toJson(list);
        RequestBody route = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), newString);

        mSaveDisposable = mRxHelper
                .setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContact(mDataCache.getUser().getAccessToken(), route), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.add_success);
                        dismissLoadingDialog();
                        finish();

                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        dismissLoadingDialog();
                        // Codes 4010 and 600 map to local messages about the phone number; any
                        // other code falls back to the default handling.
                        if(baseResponse.getCode() == 4010){
                            ToastUtil.showShortToast(R.string.phone_number_limit);
                        }else if(baseResponse.getCode() == 600){
                            ToastUtil.showShortToast(R.string.phone_exist_can_not_be_add);
                        }else{
                            super.onFailure(baseResponse);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }
    /**
     * Only emptiness is checked; the number's format is not.
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtil.showShortToast(R.string.input_phone_number);
            return false;
        }
        return true;
    }
    private boolean checkName(String name) {
        if(TextUtils.isEmpty(name)){
            ToastUtil.showShortToast(R.string.input_nick);
            return false;
        }
        // length() counts UTF-16 chars, so a 9-character name is rejected and an 8-character one
        // passes.
        if(name.length() > 8){
            ToastUtil.showShortToast(R.string.nick_limit_8_character);
            return false;
        }
        return true;
    }
    private void cancelAllRequest(){
        // Disposes only a request that was started and is not already disposed; a null field means
        // no request was made.
        if(mSaveDisposable !=null && !mSaveDisposable.isDisposed()){
            mSaveDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllRequest();
    }
    /**
     * Scratch holders for the icon swaps in DataExchange.
     */
    int lastdata;
    int data;
    /**
     * -1 means there is no earlier selection, so DataExchange has nothing to restore.
     */
    private int lastPosition = -1;
    /**
     * Example: with cell 0 selected, tapping cell 3 sets lastPosition to 0, so entry 0 swaps back
     * to its plain icon and entry 3 swaps to its highlighted one. Tapping the selected cell again
     * swaps that entry twice, leaving it highlighted.
     */
    private void DataExchange(int position) {
        if(lastPosition != -1){
            lastdata = unclick_map[lastPosition];//记录前一个位置的值
            unclick_map[lastPosition] = click_map[lastPosition];//把当前值变为点击位置的值
            click_map[lastPosition] = lastdata;
        }
        data = unclick_map[position];
        unclick_map[position]= click_map[position];
        click_map[position] = data;
        if(etName!=null){
            // A typed custom name is kept; the name is replaced only when it is empty or equals
            // one of the labels, such as the old cell's label.
            if(!etName.getText().toString().equals("")){
                String  name =  etName.getText().toString();
                for(int i=0;i<name_arr.length;i++){
                    if(name.equals( name_arr[i])){
                        etName.setText(name_arr[position]);
                    }
                }
            }else {
                etName.setText(name_arr[position]);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int getCode() {
        try {
            // A null or non-numeric id makes parseInt throw, and the exception is swallowed; that
            // case and an unknown code both select position 0.
            int code = Integer.parseInt(relationship_image_id);
            for(int i = 0;i<relation.length;i++){
                if(code == relation[i]){
                    return i;
                }
            }

        }catch (Exception e){

        }
        return 0;
    }
}
