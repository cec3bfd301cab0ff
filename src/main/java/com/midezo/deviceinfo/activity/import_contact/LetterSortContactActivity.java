/*
 * Shows the device's contacts in an A–Z list with a letter side bar and lets the user choose some.
 * onCreate reads the imei and single_choice extras, injects dependencies, sets up the title bar
 * and checks READ_CONTACTS. Once permission is granted, the presenter loads contacts and calls
 * setContactList, which builds the RecyclerView. Tapping a row toggles its chosen flag. The title
 * bar's right button turns chosen rows into AddContactParameter objects. It then either posts them
 * as JSON or, in single-choice mode, returns the first one to the caller.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.AddContactParameter;
import com.midezo.deviceinfo.bean.Contact;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LetterSortContactActivity extends BasePresenterActivity<ImportContactPresenter>
        implements ImportContactContract.IView {

    private static final String TAG = LetterSortContactActivity.class.getSimpleName();

    /**
     * Raw models built by setContactList. initRecyclerView gives them letters and copies them into
     * mDateList.
     */
    List<ContactModel> mContacts;


    private PinyinComparator mComparator;//根据拼音来排列RecyclerView里面的数据类

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    SortAdapter mAdapter;

    private LinearLayoutManager manager;

    @BindView(R.id.right_letter)
    MyLetterSortView rightLetter;

    @BindView(R.id.mid_letter)
    TextView tvMidLetter;

    /**
     * The sorted list shared by the adapter and the title decoration. The chosen flags on its
     * items are the selection state that addChooseContact reads.
     */
    private List<ContactModel> mDateList = new ArrayList<>();

    private TitleItemDecoration mDecoration;

    /**
     * Rebuilt from the chosen rows on each right-button click. doSingleAdd reads index 0.
     */
    List<AddContactParameter> mContactList = new ArrayList<>();

    private String imei;
    /**
     * When true, taps keep at most one row chosen, and the right button returns a result instead
     * of posting.
     */
    private boolean singleChoice = false;

    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    JokeNetApi api;
    @Inject
    DataCache mDataCache;
    /**
     * Kept so onDestroy can dispose an upload that is still running.
     */
    private Disposable mSaveDisposable;
    /**
     * JSON of mContactList from the latest successful addChooseContact. addContacts sends it as
     * the request body.
     */
    private String mContactsJson;
    @BindView(R.id.pb)
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_sort_city);
        imei = getIntent().getStringExtra("imei");
        singleChoice = getIntent().getBooleanExtra("single_choice", false);
        // Injection runs before getPermission because that method may call mPresenter at once.
        DaggerImportContactComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initViews();
        getPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllRequest();
    }

    /**
     * If the permission is already granted, contacts load immediately. Otherwise a dialog explains
     * the need. Its confirm button requests the permission with code 100, and its other button
     * closes the screen.
     */
    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            mPresenter.getContactList(this);

        } else {
            DialogUtils.showNormalDialog(this, "提示", "导入通讯录设置学生证电话本APP需求读取联系人信息权限", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    ActivityCompat.requestPermissions(LetterSortContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 100);

                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            });

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 100 matches the request made in getPermission. An empty grantResults array
        // counts as a refusal. A refusal shows an info dialog and leaves the screen open with no
        // list.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                mPresenter.getContactList(this);
            } else {
                String permission = String.format(getString(R.string.permission_msg_contacts), getResources().getString(R.string.app_name2));
                RxPermissionUtils.showInfoDialog(this, permission, null);
            }
        }
    }

    private static final int REQUEST_CODE = 111;

    @Override
    public int getTitleText() {
        return (R.string.title_import_contact);
    }

    /**
     * Only the upload subscription is tracked. It is skipped if it is null or already disposed.
     */
    private void cancelAllRequest() {
        if (mSaveDisposable != null && !mSaveDisposable.isDisposed())
            mSaveDisposable.dispose();
    }

    /**
     * The tapped row's old flag is read before all rows are cleared, so tapping the chosen row
     * again unselects it. For example, with row 3 chosen, tapping 3 reads true, clears all, then
     * sets row 3 to false. Tapping row 5 instead clears 3 and selects 5. A full refresh is used
     * because any row may change.
     */
    private void doSingleChoice(int position) {
        boolean isChoose = mDateList.get(position).isChoose();
        for (ContactModel model : mDateList) {
            model.setChoose(false);
        }
        mDateList.get(position).setChoose(!isChoose);
        mAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        mComparator = new PinyinComparator();
        rightLetter.setTextView(tvMidLetter);
        titlebarView.setRightBtnText(true, R.string.contact_add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void rightClick() {
                // A false result means a chosen name was longer than 8 characters, and then
                // nothing is sent. With no chosen rows, the please_select_contacts_to_add toast is
                // shown.
                if (!addChooseContact()) {
                    ToastUtil.showShortToast("联系人名称不能大于8位");
                } else {
                    if (mContactList != null && !mContactList.isEmpty()) {
                        if (singleChoice) {
                            doSingleAdd();
                        } else {
                            addContacts();
                        }

                    } else {
                        ToastUtil.showShortToast(R.string.please_select_contacts_to_add);
                    }

                }
            }

            @Override
            public void leftClick() {

            }
        });
    }

    /**
     * Sends mContactsJson, so addChooseContact must have run first. The request is bound to the
     * DESTROY lifecycle event through the Rx helper. On success it shows a toast and closes the
     * screen. Failures and errors both dismiss the loading dialog.
     */
    public void addContacts() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mContactsJson);
        mSaveDisposable = mRxHelper
                .setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContact(mDataCache.getUser().getAccessToken(), requestBody), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ToastUtil.showShortToast(R.string.add_success);
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse failureResponse) {
                        dismissLoadingDialog();
                        // Codes 4010 and 600 get their own messages. Any other code falls through
                        // to ResponseSubscriber's default handling.
                        if (failureResponse.getCode() == 4010) {
                            ToastUtil.showShortToast(R.string.phone_number_limit);
                        } else if (failureResponse.getCode() == 600) {
                            ToastUtil.showShortToast(R.string.phone_exist_can_not_be_add);
                        } else {
                            super.onFailure(failureResponse);
                        }
                        LogUtil.i("addDeviceContacts", "onFailure -- " + failureResponse.getCode());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.i("addDeviceContacts", "onError -- " + e.getMessage());
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The caller has already checked that mContactList is not empty. In single-choice mode at most
     * one row is chosen, so index 0 is that row. Its name and phone are returned with RESULT_OK.
     */
    private void doSingleAdd() {
        AddContactParameter contactParameter = mContactList.get(0);
        Intent intent = new Intent();
        intent.putExtra("name", contactParameter.getName());
        intent.putExtra("phone", contactParameter.getPhone());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Scans mDateList in sorted order. Each chosen row gets addMethod "0", image "9", the imei,
     * and the last entry of the relationship9 array as its relation. The method returns false at
     * the first name longer than 8 characters, for example a 9-character name. mContactList then
     * holds only the rows before that one, and mContactsJson keeps its previous value. A null name
     * passes the length check.
     */
    public boolean addChooseContact() {
        String[] relationShip = getResources().getStringArray(R.array.relationship9);

        mContactList.clear();
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).isChoose()) {

                AddContactParameter contactBody = new AddContactParameter();
                contactBody.setName(mDateList.get(i).getName());
                if (contactBody.getName() != null && contactBody.getName().length()>8){
                    return false;
                }
                contactBody.setPhone(mDateList.get(i).getPhone());
                contactBody.setAddMethod("0");
                contactBody.setImage("9");
                String relation = relationShip[relationShip.length - 1];
                contactBody.setRelation(relation);
                contactBody.setImei(imei);
                //去重
                if (!mContactList.contains(contactBody))
                    mContactList.add(contactBody);
            }
        }
        mContactsJson = new Gson().toJson(mContactList);
        LogUtil.i("mContactList", mContactsJson);
        return true;

    }


    /**
     * 为RecyclerView 填充数据
     */
    private List<ContactModel> filledData(List<ContactModel> contacts) {
        // Gives each model a section letter from the first character of its name's pinyin: an
        // upper-case A–Z letter, otherwise "#". For example, pinyin "zhang" gives "Z", and pinyin
        // starting with "1" gives "#". The models are changed in place and returned in input
        // order.
        List<ContactModel> filterDateList = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactModel sortModel = contacts.get(i);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(sortModel.getName());
            if (TextUtils.isEmpty(pinyin)) {
                // A contact whose pinyin is empty is listed under "#", and the rest still follow.
                sortModel.setLetters("#");
                filterDateList.add(sortModel);
                continue;
            }
            // Upper-casing happens before the match, so a lower-case pinyin "a" becomes "A" and
            // passes.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            filterDateList.add(sortModel);
        }
        return filterDateList;
    }

    /**
     * The list is sorted before the adapter and the title decoration are created, and both receive
     * the same list object. The title decoration is added before the divider, so it is drawn
     * first.
     */
    private void initRecyclerView() {
        // 根据a-z进行排序源数据
        mDateList.addAll(filledData(mContacts));
        Collections.sort(mDateList, mComparator);
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(itemClickListener);

        mDecoration = new TitleItemDecoration(this, mDateList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // getPositionForSection returns -1 when no row has the touched letter, and then the list
        // does not move. An offset of 0 puts the matching row at the top.
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //滚动到指定首字母
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

    }

    /**
     * In multi-choice mode only the tapped row is toggled, and only that position is refreshed.
     */
    private SortAdapter.OnItemClickListener itemClickListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            if (singleChoice) {
                doSingleChoice(pos);
            } else {
                boolean isChoose = mDateList.get(pos).isChoose();
                mDateList.get(pos).setChoose(!isChoose);
                mAdapter.notifyItemChanged(pos);
            }

        }
    };

    @Override
    public void setContactList(List<Contact> contacts) {
        // Only name and phone are copied. An empty list skips initRecyclerView, so no adapter is
        // set and the list area stays blank.
        mContacts = new ArrayList<>();
        if (contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                ContactModel contactBody = new ContactModel();
                contactBody.setName(contacts.get(i).getName());
                contactBody.setPhone(contacts.get(i).getPhone());
                mContacts.add(contactBody);

            }
            initRecyclerView();
        }
    }

    @Override
    public void showPB() {
        // Swaps the list for the progress bar while loading; hidePB swaps them back.
        pb.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hidePB() {
        pb.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
