/*
 * Shows one watch's profile and lets the user either bind a new watch or view and then edit a
 * watch that is already bound; the boolean "BIND_WATCH" intent extra picks the mode once in
 * onCreate. In add mode the rows are filled with defaults and then with any student data passed in
 * the intent. In modify mode the presenter is asked for the stored values and fills the rows later
 * through the getDevicesValue callbacks. Row clicks open dialogs that write into the KeyValueView
 * widgets, and the relationship and avatar fields are filled from activity results. The presenter
 * reads everything back through the IView getters when addDevicesValue or modifyDevicesValue runs,
 * and its success or failure callbacks close the loading dialog and the screen. The flags
 * addWatch, editMessage, modifyWatch and isDataChange decide which clicks do anything and whether
 * leaving the screen asks to save.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.R2;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DeviceInfoModifyQueryResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.RefreshMsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view (getters plus result callbacks) and as the click listener for every
 * KeyValueView row, so all row taps arrive at onValueClick.
 */
public class AddWatchActivity extends BasePresenterActivity<AddWatchPersenter> implements AddWatchContract.IView, KeyValueView.OnValueClickListener {
    @BindView(R2.id.fb_watch_unbind)
    FilletButton fbWatchUnbind;
    @BindView(R2.id.kv_watch_name)
    KeyValueView kvWatchName;
    @BindView(R2.id.kv_watch_sex)
    KeyValueView kvWatchSeX;
    @BindView(R2.id.kv_watch_phone_num)
    KeyValueView kvWatchPhoneNumber;
    @BindView(R2.id.rr_watch_relationship)
    TextView relationNickTv;
    @BindView(R2.id.kv_watch_birthday)
    KeyValueView kvWatchBirthday;
    @BindView(R2.id.kv_watch_weight)
    KeyValueView kvWatchWeight;
    @BindView(R2.id.kv_watch_height)
    KeyValueView kvWatchHeight;
    @Inject
    Picasso mPicasso;
    /**
     * Read from the intent in onCreate and never changed afterwards; it picks the title, the
     * loading text and which phone getLocalPhoneValue returns.
     */
    private boolean isAddWatch = false;//区分修改设备和添加设备
    /**
     * Set to true when modify mode starts, and again when a new avatar or relationship comes back
     * in onActivityResult; together with editMessage it makes back navigation offer to save.
     */
    private boolean modifyWatch = false;//true代表是修改设备
    @BindView(2131427764)
    ImageView ivEdit;//修改按钮
    @BindView(2131427793)
    ImageView ivSave;//完成按钮
    @BindView(R2.id.iv_return)
    ImageView ivReturn;//返回按钮
    @BindView(2131427788)
    ImageView ivQrCode;//二维码按钮
    @BindView(R2.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R2.id.ll_save)
    LinearLayout llSave;
    @BindView(R2.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(R2.id.ll_finish_data)
    LinearLayout llFinishData;
    @BindView(2131427862)
    LinearLayout llChildMsg;
    @BindView(2131427908)
    LinearLayout llWatchMsg;
    @BindView(R2.id.ll_add_watch)
    LinearLayout llAddWatch;
    /**
     * Taken from the intent; it selects the matching entry in the list version of getDevicesValue
     * and is stored as the default device after a successful bind.
     */
    private String imei = null;
    /**
     * Remote avatar URL; the getDevicesValue callbacks store "" instead of null, and the sex
     * dialog checks it before deciding which picture to load.
     */
    private String avator = "";
    /**
     * Set by the edit button, cleared after a successful modify and set again after a failed one;
     * it or addWatch must be true before any edit dialog opens.
     */
    private boolean editMessage = false;//是否进入手表编辑状态
    /**
     * Set only by showBindWatch(true); initListeners reads it, so showBindWatch has to run before
     * initListeners.
     */
    private boolean addWatch = false;//是否进入添加手表状态
    /**
     * When true the user gets the same edit rights as a manager, and modifyDevicesSuccess hands
     * the phone number back to the caller as the activity result.
     */
    private boolean setChildPhone = false;//设置宝贝回拨号码
    @BindView(R2.id.mine_msg_riv_head)
    RoundedImageView childHeader;
    /**
     * Cropped image returned by AvatarUtil; it stays null until the user picks a picture, and
     * getHeadImagePath turns null into "".
     */
    private Uri uri;
    private AvatarUtil mAvatarUtil;
    @BindView(2131428080)
    RoundedImageView rivChildHeader;
    @BindView(R2.id.ll_child_head)
    LinearLayout llChildHeader;
    /**
     * Sex code: "0" is shown as girl and any other value as boy; the same code is kept in
     * kvWatchSeX's tag, which is what getSexValue returns.
     */
    String sexText = "";//用户的性别
    @Inject
    DataCache cache;
    SpHelper spHelper;
    @Inject
    GreenDaoManager greenDaoManager;

    private int color_2 = 0;
    /**
     * Set by every accepted edit; the return arrow offers to save only when it is true, while the
     * hardware back key does not look at it.
     */
    private boolean isDataChange = false;//数据有变更

    @BindView(2131427898)
    LinearLayout llRightControl;
    @BindView(2131428400)
    TextView tvRightControl;
    @BindView(2131427859)
    LinearLayout llBottonControl;
    @BindView(R2.id.ll_watch_msg_return)
    LinearLayout llWatchMsgReturn;
    @BindView(2131428266)
    RelativeLayout rlToolWatch;

    /**
     * Relationship id sent to the presenter through getRelationshipId; onCreate replaces this
     * initial 1 with the "relation_id" extra, which is 0 when the extra is missing.
     */
    private int relation_id = 1;//关系id
    private String className;
    private String schName;
    private String devicePhone;
    private String studentName;
    private String gradeName;
    private String relation_name;
    /**
     * The value "1" hides the school, grade and class rows in add mode.
     */
    private String virtualFlag;
    private String gradeId;
    private String classId;
    private String schId;

    @BindView(2131427820)
    KeyValueView kvStudentSchool;
    @BindView(2131427816)
    KeyValueView kvStudentGrade;
    @BindView(2131427815)
    KeyValueView kvStudentClass;
    @BindView(2131427848)
    View lineSchool;
    @BindView(2131427847)
    View lineGrade;
    @BindView(2131427846)
    View lineClass;

    /**
     * Nine relationship avatars. Relationship id n from 1 to 9 is shown as click_map[n - 1], and
     * index 8 (the last) is the fallback used when the stored id is empty or "0".
     */
    private int[] click_map = new int[]{R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait
            , R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait
            , R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait
            , R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_relative_head_portrait
    };//点击时的关系头像

    @BindView(2131428088)
    RoundedImageView rivWatchRelation;
    @BindView(R2.id.rl_watch_relation)
    RelativeLayout rlWatchRelation;

    /**
     * Phone passed in by the caller; it is reported as the local phone only in add mode.
     */
    private String myPhone = "";//我的手机号
    /**
     * Created here, but hideLoading sets it to null, so showWaitDialog creates a new one whenever
     * it is needed.
     */
    private LoadingDialog myLoadDialog;

    @Override
    public int getTitleText() {
        // No title resource is returned; showBindWatch writes the title straight into
        // watchDataTitle.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_watch_data);
        // Injection must finish before anything reads cache, greenDaoManager or mPicasso, and
        // ButterKnife.bind must run before showBindWatch touches the views.
        DaggerAddWatchComponent.builder()
                .activityModule(new ActivityModule(this,this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
        ButterKnife.bind(this);
        // This default is replaced two lines below by the "name" extra.
        relation_name = getString(R.string.father);
        myLoadDialog = new LoadingDialog(AddWatchActivity.this);
        isAddWatch = getIntent().getBooleanExtra("BIND_WATCH", false);
        imei = getIntent().getStringExtra("imei");
        // Defaults to 0 when the caller passes no relationship id.
        relation_id = getIntent().getIntExtra("relation_id",0);
        relation_name = getIntent().getStringExtra("name");
        myPhone = getIntent().getStringExtra("my_phone");
        setChildPhone = getIntent().getBooleanExtra("set_child_phone", false);
        // Drawable resource id picked by the caller; in add mode it is shown directly as the
        // relationship avatar.
        relationshipImageSource = getIntent().getIntExtra("relation_img_socurce", 0);//设置的时候传过来的资源id
        // Student, school and id extras are read only in add mode. In modify mode they stay null,
        // and the school rows are filled from the presenter's response instead.
        if (isAddWatch) {
            // In add mode the relationship avatar id is the same as the relationship id passed in,
            // so the relationship picker opens with that avatar selected.
            relationshipImageId = relation_id;
            schName = getIntent().getStringExtra("schName");
            gradeName = getIntent().getStringExtra("gradeName");
            className = getIntent().getStringExtra("className");
            devicePhone = getIntent().getStringExtra("devicePhone");
            studentName = getIntent().getStringExtra("studentName");
            virtualFlag = getIntent().getStringExtra("virtual_flag");
            gradeId = getIntent().getStringExtra("grade_id");
            classId = getIntent().getStringExtra("class_id");
            schId = getIntent().getStringExtra("sch_id");
        }
        spHelper= SpHelper.init(this);
        mAvatarUtil = new AvatarUtil(this);
        // Falls back to -1 when no login type is stored; the value 3 gives full edit rights in
        // initListeners and in the edit click.
        loginType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);//拿到登录的类型
        // Order matters: showBindWatch sets addWatch, and initListeners reads it straight
        // afterwards.
        showBindWatch(isAddWatch);
        initListeners();
    }

    /**
     * In add mode every row gets the listener. In modify mode the birthday, height and weight rows
     * always get it, but name, sex and phone only for a manager, the child-phone flow or login
     * type 3. A row without a listener never reaches onValueClick, and with no cached device in
     * modify mode no row gets one.
     */
    private void initListeners() {
        if (addWatch) {
            kvWatchName.setOnValueClickListener(this);
            kvWatchSeX.setOnValueClickListener(this);
            kvWatchPhoneNumber.setOnValueClickListener(this);
            kvWatchBirthday.setOnValueClickListener(this);
            kvWatchHeight.setOnValueClickListener(this);
            kvWatchWeight.setOnValueClickListener(this);
        } else if (cache.getDevice() != null) {
            if (isDeviceManager() || setChildPhone || loginType == 3) {
                kvWatchName.setOnValueClickListener(this);
                kvWatchSeX.setOnValueClickListener(this);
                kvWatchPhoneNumber.setOnValueClickListener(this);
            }
            kvWatchBirthday.setOnValueClickListener(this);
            kvWatchHeight.setOnValueClickListener(this);
            kvWatchWeight.setOnValueClickListener(this);
        }
    }

    @BindView(2131428411)
    TextView watchDataTitle;

    private void showBindWatch(boolean isAdd) {
        // Every row is first switched to its edit-text form for both modes; the branch below then
        // decides colours and which controls are shown.
        watchDataTitle.setText(getString(isAdd ? R.string.add_device : R.string.device_info));//设置标题
        kvWatchName.setTvValueVisible(View.GONE);
        kvWatchName.setEtValueVisible(View.VISIBLE);
        kvWatchSeX.setTvValueVisible(View.GONE);
        kvWatchSeX.setEtValueVisible(View.VISIBLE);
        kvWatchBirthday.setTvValueVisible(View.GONE);
        kvWatchBirthday.setEtValueVisible(View.VISIBLE);
        kvWatchPhoneNumber.setTvValueVisible(View.GONE);
        kvWatchPhoneNumber.setEtValueVisible(View.VISIBLE);
        relationNickTv.setTextColor(getResources().getColor(R.color.c_333333));
        kvWatchHeight.setTvValueVisible(View.GONE);
        kvWatchHeight.setEtValueVisible(View.VISIBLE);
        kvWatchWeight.setTvValueVisible(View.GONE);
        kvWatchWeight.setEtValueVisible(View.VISIBLE);
        // Add mode shows the add button, loads the defaults from initDevicesData, and shows the
        // relationship picked on the previous screen.
        if (isAdd) {
            tvRightControl.setText(R.string.add_dev);
            addWatch = true;//表示添加手表
            initDevicesData();//初始化数据
            tvRightControl.setVisibility(View.VISIBLE);
            llRightControl.setVisibility(View.GONE);
            llChildMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
            rivWatchRelation.setImageResource(relationshipImageSource);//等于首页设置的值
            relationNickTv.setText(relation_name);
            // The student extras replace the defaults only when a student name was passed;
            // otherwise the defaults from initDevicesData stay.
            if (!TextUtils.isEmpty(studentName)) {
                kvWatchName.setValue(studentName);
                kvStudentSchool.setValue(schName);
                kvStudentGrade.setValue(gradeName);
                kvStudentClass.setValue(className);
                kvWatchPhoneNumber.setValue(devicePhone);
            }
            if ("1".equals(virtualFlag)) {
                hideSchoolInfo();
            }
        } else {
            // Modify mode asks the presenter for the stored values; the rows are filled later when
            // a getDevicesValue callback arrives.
            tvRightControl.setText(R.string.save);
            modifyWatch = true;
            mPresenter.getDevicesValue();
            tvRightControl.setVisibility(View.GONE);
            llWatchMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            // Values start grey until the user taps edit, which turns them dark.
            setValueStatus(R.color.c_999999);
            // A user who is not a manager cannot change the watch phone or the avatar here; the
            // name and phone rows are also kept grey.
            if (cache.getDevice() != null && !isDeviceManager()) {
                kvWatchPhoneNumber.setEnabled(false);//此种模式不能更改宝贝电话
                kvWatchPhoneNumber.setClickable(false);
                kvWatchName.setValueColor(getResources().getColor(R.color.c_999999));
                kvWatchPhoneNumber.setValueColor(getResources().getColor(R.color.c_999999));
                llChildHeader.setEnabled(false);
            }
            // Virtual devices, marked by the flag "1" on the cached device, have no school data to
            // show.
            if (cache.getDevice() != null && "1".equals(cache.getDevice().getVirtualFlag())) {//是虚拟设备
                hideSchoolInfo();
            }
        }
        // The school rows start grey in both modes; only the manager branch of the edit click
        // turns them dark.
        kvStudentSchool.setValueColor(getResources().getColor(R.color.c_999999));
        kvStudentGrade.setValueColor(getResources().getColor(R.color.c_999999));
        kvStudentClass.setValueColor(getResources().getColor(R.color.c_999999));
    }

    private int weight;
    private int height;

    /**
     * Applies one colour resource to every value row and to the relationship text; the code uses
     * grey for read-only and c_131313 for editable.
     */
    private void setValueStatus(int color) {
        kvWatchName.setValueColor(getResources().getColor(color));
        kvWatchSeX.setValueColor(getResources().getColor(color));
        kvWatchPhoneNumber.setValueColor(getResources().getColor(color));
        relationNickTv.setTextColor(getResources().getColor(color));
        kvWatchBirthday.setValueColor(getResources().getColor(color));
        kvWatchHeight.setValueColor(getResources().getColor(color));
        kvWatchWeight.setValueColor(getResources().getColor(color));
        kvStudentSchool.setValueColor(getResources().getColor(color));
        kvStudentGrade.setValueColor(getResources().getColor(color));
        kvStudentClass.setValueColor(getResources().getColor(color));
    }

    /**
     * Hides the three school rows together with their divider lines so no empty dividers are left.
     */
    private void hideSchoolInfo() {
        kvStudentSchool.setVisibility(View.GONE);
        kvStudentGrade.setVisibility(View.GONE);
        kvStudentClass.setVisibility(View.GONE);
        lineSchool.setVisibility(View.GONE);
        lineGrade.setVisibility(View.GONE);
        lineClass.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key offers to save as soon as edit mode has started, even if nothing
        // was changed.
        if (modifyWatch && editMessage) {
            isSave();
        } else {
            finish();
            AppManager.removeActivity(AddWatchActivity.this);
        }
    }

    /**
     * The positive button calls modifyDevicesValue directly, so relation_name is not re-read from
     * relationNickTv as modifyOrAddDevicesValue would do. The negative button, and the case where
     * no edit or add is in progress, just close the screen.
     */
    public void isSave() {
        if (editMessage || addWatch) {
            //是否存在改变数据的监听，没有的话，用户什么都些没改变，不要提示保存操作
            DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mPresenter.modifyDevicesValue();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finishSelf();
                    AppManager.removeActivity(AddWatchActivity.this);
                }
            });
        } else {
            finishSelf();
            AppManager.removeActivity(AddWatchActivity.this);
        }
    }

    @OnClick({R2.id.iv_return, R2.id.ll_watch_msg_return, R2.id.fb_watch_unbind, R2.id.ll_edit, R2.id.ll_qrcode,
            R2.id.mine_msg_riv_head, R2.id.rl_watch_relation, R2.id.ll_save, R2.id.ll_add_watch, R2.id.ll_finish_data, R2.id.ll_child_head})
    public void optionClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_return) {//返回按钮
            // The return arrow asks to save only when modify mode is on, edit mode has started and
            // at least one value has changed; in every other case it closes at once.
            if (modifyWatch && isDataChange && editMessage) {
                isSave();
            } else {
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        } else if (i == R.id.ll_watch_msg_return) {//手表返回标识
            finish();
            AppManager.removeActivity(AddWatchActivity.this);
        } else if (i == R.id.ll_add_watch) {//添加手表
            // The add button sends to the presenter directly, so relation_name keeps the value
            // from the intent or from the relationship picker.
            mPresenter.addDevicesValue();
        } else if (i == R.id.ll_child_head) {
            // The avatar can change only while editing or adding. Choice 1 starts the camera and
            // choice 2 the album, and the picture comes back in onActivityResult.
            if (editMessage || addWatch) {//更换头像
                new PopupWindowUtils(this, new PopupWindowUtils.PopupWindowOnClickListener() {
                    @Override
                    public void onClick(int type) {
                        if (type == 1) {
                            getPhotoFromCamera();
                        } else if (type == 2) {
                            getPhotoFromAlbum();
                        }
                    }
                }).showPopWin(R.layout.activity_equipment_data);
            }
        } else if (i == R.id.ll_edit) {//修改
            // Enters edit mode: the edit button is swapped for save, and the rows that become
            // editable are darkened, matching the rights given in initListeners.
            llEdit.setVisibility(View.GONE);
            llSave.setVisibility(View.VISIBLE);
            editMessage = true;
            if (isDeviceManager() || setChildPhone || loginType == 3) {
                //管理员、设置宝贝回拨号码或登录类型为3时，所有资料项都可修改
                setValueStatus(R.color.c_131313);
            } else {
                //改变textview样式
                relationNickTv.setTextColor(getResources().getColor(R.color.c_131313));
                kvWatchBirthday.setValueColor(getResources().getColor(R.color.c_131313));
                kvWatchHeight.setValueColor(getResources().getColor(R.color.c_131313));
                kvWatchWeight.setValueColor(getResources().getColor(R.color.c_131313));
            }
            ToastUtil.showShortToast(R.string.update_info);
        } else if (i == R.id.ll_qrcode) {//二维码分享
            jump2activity(new Intent(this, ShowCodeActivity.class));
            // The QR button stays disabled until onResume enables it again, so a quick double tap
            // cannot open two QR screens.
            llQrCode.setEnabled(false);//避免快速点击
        } else if (i == R.id.ll_save) {
            // Save sends anything only after edit mode has started; otherwise the user is told
            // there is nothing to update.
            if (editMessage) {
                modifyOrAddDevicesValue(true);
            } else {
                ToastUtil.showShortToast(R.string.no_info_update);
            }
        } else if (i == R.id.ll_finish_data) {//完成，返回
            llChildMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
        } else if (i == R.id.rl_watch_relation) {
            // Opens the relationship picker with the current nickname and avatar id; the result
            // comes back under request code 123 in onActivityResult.
            if (editMessage || addWatch) {//可进行关系的修改
                Intent intent = new Intent(this, RelationshipActivity.class);
                intent.putExtra("phone", "00000000000");
                intent.putExtra("relation_name", relationNickTv.getText().toString().trim());
                intent.putExtra("relationship_image_id", relationshipImageId);
                LogUtil.d("relationshipImageId", "relationshipImageId:" + relationshipImageId);
                startActivityForResult(intent, 123);
            }
        }
    }


    /**
     * Expects a cached device; returns true only when its identity is exactly "2", and an empty
     * identity counts as not a manager.
     */
    private  boolean isDeviceManager(){
        if(!TextUtils.isEmpty(cache.getDevice().getIdentity())&&cache.getDevice().
        getIdentity().equals("2")){
            return true;
        }
        return false;
    }

    private int loginType;//用户登录类型

    @Override
    public void getDevicesValue(ArrayList<DevicesValue> devicesValueList, ArrayList<DevicesValue> devicesValues) {
        if (null != devicesValueList) {
            for (int i = 0; i < devicesValueList.size(); ++i) {
                if (devicesValueList.get(i).getImei().equals(imei)) {
                    DevicesValue devicesValue = devicesValueList.get(i);

                    kvWatchName.setValue(devicesValue.getName());
                    // A null or unknown sex code is shown as boy; only "0" is shown as girl.
                    kvWatchSeX.setValue(getString("0".equals(devicesValue.getSex()) ? R.string.girl2 : R.string.boy2));
                    kvWatchPhoneNumber.setValue(devicesValue.getPhone());
                    kvWatchBirthday.setValue(devicesValue.getBirthday());
                    kvWatchHeight.setValue(devicesValue.getHeight());
                    kvWatchWeight.setValue(devicesValue.getWeight());
                    // The height and weight are kept as numbers so the picker can open at them; an
                    // empty value leaves the previous number.
                    if (!TextUtils.isEmpty(devicesValue.getWeight())) {
                        weight = Integer.parseInt(devicesValue.getWeight());//缓存身高体重
                    }
                    if (!TextUtils.isEmpty(devicesValue.getHeight())) {
                        height = Integer.parseInt(devicesValue.getHeight());
                    }
                    relation_name = devicesValue.getRelationship();//关系昵称
                    relationNickTv.setText(devicesValue.getRelationship());
                    String relationshipImageId1 = devicesValue.getRelationship_image();//关系id  需要对应到关系表中
                    //关系头像id为空或为0时，使用“其他”头像
                    if (TextUtils.isEmpty(relationshipImageId1) || "0".equals(relationshipImageId1)) {
                        rivWatchRelation.setImageResource(click_map[8]);
                        relationshipImageId = 8;
                    } else {
                        relation_id = Integer.parseInt(relationshipImageId1);
                        relationshipImageId = relation_id;
                        rivWatchRelation.setImageResource(click_map[Integer.parseInt(relationshipImageId1) - 1]);//显示头像
                    }
                    LogUtil.d("relationshipImageId", " getDeviceValue relationshipImageId:" + relationshipImageId);
                    String avatorUrl = devicesValue.getAvator();//头像url
                    // Null is stored as "", so the later isEmpty checks and the sex dialog always
                    // get a string.
                    if (avatorUrl == null) {
                        avatorUrl = "";//避免空指针尴尬的问题
                    }
                    AddWatchActivity.this.avator = avatorUrl;
                    AddWatchActivity.this.sexText = devicesValue.getSex();//用户性别
                    // The tag holds the sex code that getSexValue sends to the presenter, so it
                    // must be set whenever the label changes.
                    kvWatchSeX.setTag(sexText);//先存性别
                    //更新头像
                    if (!TextUtils.isEmpty(avatorUrl)) {
                        // Placeholder and error images follow the sex code, so a missing or failed
                        // avatar still shows the matching default head.
                        Picasso.with(AddWatchActivity.this).load(devicesValue.getAvator()).error("0".equals(sexText) ? R.drawable.icon_girl_head_portrait :
                                R.drawable.icon_boy_head_portrait).placeholder("0".equals(sexText) ? R.drawable.icon_girl_head_portrait :
                                R.drawable.icon_boy_head_portrait).noFade().fit().into(rivChildHeader);
                    }
                }
            }
        }
    }

    private DeviceInfoModifyQueryResponse.DeviceModifyInfo deviceModifyInfo;

    @Override
    public void getDevicesValue(DeviceInfoModifyQueryResponse.DeviceModifyInfo deviceModifyInfo) {
        if (deviceModifyInfo != null) {
            this.deviceModifyInfo = deviceModifyInfo;
            kvWatchName.setValue(deviceModifyInfo.name);
            kvWatchSeX.setValue(getString("0".equals(deviceModifyInfo.sex) ? R.string.girl2 : R.string.boy2));
            kvWatchPhoneNumber.setValue(deviceModifyInfo.phone);
            kvWatchBirthday.setValue(deviceModifyInfo.birthday);
            if (!TextUtils.isEmpty(deviceModifyInfo.height)) {
                kvWatchHeight.setValue(deviceModifyInfo.height);
                height = Integer.parseInt(deviceModifyInfo.height);
            } else {
                kvWatchHeight.setValue("100");
            }
            if (!TextUtils.isEmpty(deviceModifyInfo.weight)) {
                kvWatchWeight.setValue(deviceModifyInfo.weight);
                weight = Integer.parseInt(deviceModifyInfo.weight);
            } else {
                kvWatchWeight.setValue("20");
            }
            // The school rows come only from this record; the list version never fills them.
            kvStudentSchool.setValue(deviceModifyInfo.schName);
            kvStudentGrade.setValue(deviceModifyInfo.gradeName);
            kvStudentClass.setValue(deviceModifyInfo.className);
            relation_name = deviceModifyInfo.relation;//关系昵称
            // A null relation leaves the nickname already on screen.
            if (relation_name != null) {
                relationNickTv.setText(deviceModifyInfo.relation);
            }
            // Same id rule as the list version: empty or "0" means the last avatar with id 8,
            // otherwise id n is shown as click_map[n - 1].
            String relationshipImageId1 = deviceModifyInfo.relationImageId;//关系id  需要对应到关系表中
            //关系头像id为空或为0时，使用“其他”头像
            if (TextUtils.isEmpty(relationshipImageId1) || "0".equals(relationshipImageId1)) {
                rivWatchRelation.setImageResource(click_map[8]);
                relationshipImageId = 8;
            } else {
                relation_id = Integer.parseInt(relationshipImageId1);
                relationshipImageId = relation_id;
                rivWatchRelation.setImageResource(click_map[Integer.parseInt(relationshipImageId1) - 1]);//显示头像
            }
            String avatorUrl = deviceModifyInfo.image;//头像url
            if (avatorUrl == null) {
                avatorUrl = "";//避免空指针尴尬的问题
            }
            AddWatchActivity.this.avator = avatorUrl;
            AddWatchActivity.this.sexText = deviceModifyInfo.sex;//用户性别
            kvWatchSeX.setTag(sexText);//先存性别
            //更新头像
            if (!TextUtils.isEmpty(deviceModifyInfo.image)) {
                Picasso.with(AddWatchActivity.this).load(deviceModifyInfo.image).error("0".equals(sexText) ? R.drawable.icon_girl_head_portrait :
                        R.drawable.icon_boy_head_portrait).placeholder("0".equals(sexText) ? R.drawable.icon_girl_head_portrait :
                        R.drawable.icon_boy_head_portrait).noFade().fit().into(rivChildHeader);
            }
        }
    }

    @Override
    @Deprecated
    public void getDevicesData(DevicesData devicesData) {

    }

    /**
     * 提交前先取当前的关系昵称，再修改或者添加设备
     *
     * @param bResult true 修改设备，false 添加设备
     */
    private void modifyOrAddDevicesValue(boolean bResult) {
        // Copies the visible nickname into relation_name before sending, so the presenter gets
        // what is on screen; an empty nickname keeps the previous relation_name.
        String relationshipNickName = relationNickTv.getText().toString().trim();
        if (!TextUtils.isEmpty(relationshipNickName)) {
            relation_name = relationshipNickName;
        }
        if (bResult) {
            mPresenter.modifyDevicesValue();
        } else {
            mPresenter.addDevicesValue();
        }
    }

    @Override
    public void addDevicesSuccess() {//绑定设备成功
        // Every result callback runs its work 800 ms later on the UI thread through postDelayed on
        // a view, so the loading dialog stays visible until then.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imei != null) {
                    // The bound imei is saved as the default device before the main screen opens.
                    spHelper.putString("default_imei",imei);
                }
                hideLoading();
                Intent intent = new Intent();
                // The main screen is started by class name inside this app's own package. The
                // change event is posted before startActivity so subscribers can refresh.
                intent.setClassName(ApkUtils.getAppInfo(AddWatchActivity.this).getPkName(), "com.sydetia.studentcard.guard.activities.main.MainActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ChangeBindDeviceEvent event = new ChangeBindDeviceEvent();
                event.setChange(true);
                EventBus.getDefault().post(event);
                startActivity(intent);
                ToastUtil.showLongToast(R.string.device_bind_success);
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void addDevicesFailure() {//绑定设备失败
        // A bind failure only closes the loading dialog and the screen; the user gets no message
        // from this code.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void addDevicesErorr() {//绑定设备出错
        // Handled exactly like a bind failure: close the loading dialog, then close the screen.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void modifyDevicesSuccess() {//修改成功
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Leaving edit mode before finishing means a late back press will not ask to save
                // again.
                editMessage = false;//退出编辑状态
                ToastUtil.showShortToast(R.string.device_info_update_success);
                // Two events are posted so that both bound-device listeners and message listeners
                // reload the changed profile.
                ChangeBindDeviceEvent event = new ChangeBindDeviceEvent();
                event.setChange(true);
                EventBus.getDefault().post(event);
                RefreshMsgEvent event2 = new RefreshMsgEvent();
                EventBus.getDefault().post(event2);
                // In the child-phone flow the caller gets the new watch phone back through the
                // activity result.
                if (setChildPhone) {//设置宝贝回拨号码跳转时需要回传结果
                    Intent intent = new Intent();
                    intent.putExtra("child_phone", kvWatchPhoneNumber.getValue());//设置宝贝回拨号码
                    setResult(RESULT_OK, intent);
                }
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void modifyFailure() {//修改失败
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Stays in edit mode after a failed save so the user can press save again without
                // re-entering edit mode.
                editMessage = true;//修改失败
                titlebarView.setRightBtnText(true, R.string.device_data_save);
            }
        }, 800);
    }

    /**
     * Defaults for a new watch: the "baby" name, girl (tag "0"), today's date as birthday in
     * yyyy-MM-dd form (for example 2-digit month and day with dashes), height "100" and weight
     * "20".
     */
    private void initDevicesData() {//添加设备时的默认数据
        /*动态生成当前日期*/
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today_date = sdf.format(date);
        kvWatchName.setValue(getString(R.string.baby));
        // The tag is set along with the label because the presenter reads the sex code from the
        // tag, not from the visible text.
        kvWatchSeX.setTag("0");//设置默认的性别
        kvWatchSeX.setValue(getString(R.string.girl2));
        kvWatchBirthday.setValue(today_date);
        kvWatchHeight.setValue("100");
        kvWatchWeight.setValue("20");
    }

    @Override
    public String getImeiValue() {//待绑定手表的imei号
        return imei;
    }

    @Override
    public String getNameValue() {
        // Like the other row getters below, it returns the row's current text trimmed at the
        // moment the presenter asks.
        return kvWatchName.getValue().toString().trim();
    }

    @Override
    public String getSexValue() {
        // Returns the stored code ("0" girl, "1" boy) rather than the translated label.
        return (String) kvWatchSeX.getTag();
    }

    @Override
    public String getBirthdayValue() {
        return kvWatchBirthday.getValue().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return kvWatchHeight.getValue().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return kvWatchWeight.getValue().toString().trim();
    }

    @Override
    public String getDevicePhoneValue() {
        return kvWatchPhoneNumber.getValue().toString().trim();//宝贝号码
    }

    @Override
    public String getLocalPhoneValue() {
        // Add mode sends the phone passed in by the caller; modify mode sends the logged-in user's
        // phone from the cache.
        return isAddWatch ? myPhone : cache.getUser().getPhone();//当前登录的电话号码
    }

    /**
     * Drawable id received from the caller and shown as-is in add mode.
     */
    private int relationshipImageSource;//关系头像的id资源
    /**
     * Relationship avatar id sent to RelationshipActivity to show which avatar is selected; it
     * follows the same 1-to-9 numbering as relation_id, with 8 as the fallback.
     */
    private int relationshipImageId;//关系头像的id

    @Override
    public String getRelationshipValue() {
        // Holds whichever was set last: the intent extra, a server value, a picker result, or the
        // text copied in modifyOrAddDevicesValue.
        return relation_name;
    }

    @Override
    public int getRelationshipId() {
        return relation_id;
    }

    @Override
    public String getHeadImagePath() {
        // Returns the local path of the cropped image, or "" when no picture was picked, so the
        // presenter can tell whether a new avatar exists.
        return uri == null ? "" : uri.getPath();
    }

    //优化loading框
    @Override
    public void showWaitDialog() {
        // hideLoading sets the dialog to null, so each loading phase after the first one needs a
        // new dialog.
        if (myLoadDialog == null) {
            myLoadDialog = new LoadingDialog(AddWatchActivity.this);
        }

        myLoadDialog.setCanceledOnTouchOutside(false);
        myLoadDialog.setCanceledOnTouchOutside(false);
        // The back key is swallowed while the dialog is showing, so it cannot be closed before the
        // presenter answers; every other key is passed on.
        myLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        // The text shows binding in add mode and updating in modify mode.
        if (isAddWatch) {
            if (myLoadDialog != null) {
                myLoadDialog.setText(R.string.binding_device);
            }
        } else {
            if (myLoadDialog != null) {
                myLoadDialog.setText(R.string.updating_device_info);
            }
        }
        myLoadDialog.show();
    }

    //优化loading框
    @Override
    public void hideLoading() {
        // Dismisses only if the dialog is showing, then drops it so the next showWaitDialog starts
        // fresh.
        if (myLoadDialog != null) {
            if (myLoadDialog.isShowing()) {
                myLoadDialog.dismiss();
            }
            myLoadDialog = null;
        }
    }


    @Override
    public void JumpToLogin() {
        //跳转到登录
        Intent intent = new Intent();
        // The login screen is started by class name inside this app's package, and the task is
        // cleared so back cannot return to this screen.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.sydetia.studentcard.guard.wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public String getVirtualFlag() {
        return virtualFlag;
    }

    @Override
    public String getGradeId() {
        return gradeId;
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getSchId() {
        return schId;
    }

    /*================================================
     *         以下是负责图片，图像处理以及相关逻辑
     * ================================================ */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10, 20 and 203 all go to AvatarUtil.resultWithCropper2, which returns the
        // cropped image uri or null.
        if (requestCode == 10 || requestCode == 20 || requestCode == 203) {
            uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);                  //调用AvatarUtils中的方法返回图片
            if (uri != null) {
                // In modify mode a new avatar counts as a change, so the return arrow will offer
                // to save.
                if (!isAddWatch) {
                    modifyWatch = true;//修改模式下更换了头像
                    isDataChange = true;
                }
                rivChildHeader.setImageURI(uri);                                              //接收uri，设置到控件上
            }
        }
        // Relationship picker result: img_id is a drawable shown directly, name becomes the
        // nickname, and relation_id, 1 when missing, goes into both relationship fields.
        if (null != data && requestCode == 123) {
            int relationshipId = data.getIntExtra("img_id", 0);//获得图像的id
            String relationName = data.getStringExtra("name");//获得关系昵称
            int relation_id = data.getIntExtra("relation_id", 1);//返回关系头像的ID
            this.relation_name = relationName;
            // The local relation_id hides the field of the same name, so "this." is needed to
            // update the field.
            relationshipImageId = this.relation_id = relation_id;
            LogUtil.d("relationshipImageId", "onActivityResult:" + relationshipImageId);
            modifyWatch = true;
            isDataChange = true;
            rivWatchRelation.setImageResource(relationshipId);//绑定对应关系头像
            relationNickTv.setText(relationName);
        }
        LogUtil.d("Result", "onActivityResult: uri:" + uri);
    }

    /**
     * 获取照相机权限
     */
    private void getPhotoFromCamera() {
        //跳转到调用系统相机
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Camera use needs both camera and write-storage permission. If either is missing, an
            // explanation dialog comes first, and then both are requested together.
            DialogUtils.showNormalDialog(this, "提示", "使用拍照设置学生证头像APP需要摄像头和存储权限", new MaterialDialog.SingleButtonCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // RxPermissions.request emits a single Boolean that is true only when every
                    // requested permission is granted; false shows an info dialog instead of
                    // starting the camera.
                    RxPermissions rxPermissions = new RxPermissions(AddWatchActivity.this);
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (!aBoolean){
                                        RxPermissionUtils.showInfoDialog(AddWatchActivity.this, String.format(getString(R.string.permission_msg_camera),
                                                getResources().getString(R.string.app_name2)), null);
                                    }else if (aBoolean){
                                        mAvatarUtil.Camera();
                                    }
                                }
                            });
                }
            }, null);
        } else {
            // Both permissions are already granted, so the camera starts without asking.
            mAvatarUtil.Camera();
        }
    }

    /**
     * 获取相册权限
     */
    private void getPhotoFromAlbum() {
        // Album use needs read and write storage permission; same flow as the camera: explain,
        // request both, then open the album only if both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showNormalDialog(this, "提示", "使用相册设置学生证头像APP需要存储权限", new MaterialDialog.SingleButtonCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    RxPermissions rxPermissions = new RxPermissions(AddWatchActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (!aBoolean){
                                        RxPermissionUtils.showInfoDialog(AddWatchActivity.this, String.format(getString(R.string.permission_msg_sdcard),
                                                getResources().getString(R.string.app_name2)), null);
                                    }else if (aBoolean){
                                        mAvatarUtil.Album();
                                    }
                                }
                            });
                }
            }, null);
        } else {
            mAvatarUtil.Album();
        }
    }

    public void selectTime() {
            // Writes the picked date string into the birthday row and marks the data as changed;
            // the year argument is not used.
            DialogUtils.showDatePickDialog(this, 0, new DialogUtils.OnDatePickerSetBackListener() {
                @Override
                public void datePickerBack(int year, String date) {
                    AddWatchActivity.this.kvWatchBirthday.setValue(date);
                    isDataChange = true;
                }
            });
    }

    @Override
    public void onValueClick(KeyValueView view) {
        if(view.getId() == R.id.kv_watch_name){
            if (editMessage || addWatch) {
                // Text dialog (type 101, keyboard type 1). An empty name or one longer than 8
                // characters shows a toast and keeps the dialog open, because dismiss runs only on
                // success; for example a 9-character name is rejected.
                showDialog(getString(R.string.update_name), getNameValue(), getString(R.string.input_name), 101, 0, 0, 0, 1,
                        new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String value, TxDialog dialog) {
                                if (value.equals("")) {
                                    ToastUtil.showShortToast(R.string.input_name_first);
                                    isDataChange = false;
                                } else if (value.length() > 8) {
                                    ToastUtil.showShortToast(R.string.name_len_limit);
                                    isDataChange = false;
                                } else {
                                    kvWatchName.setValue(value);
                                    isDataChange = true;
                                    dialog.dismiss();
                                }
                            }
                        }, null);
            }
        }else if(view.getId() == R.id.kv_watch_sex){
            //初始化数据
            sexText = (String) kvWatchSeX.getTag();
            if (TextUtils.isEmpty(sexText)) {
                sexText = "1";//默认男孩
            }
            if (editMessage || addWatch) {
                    DialogUtils.showSexDialog(AddWatchActivity.this, sexText, new DialogUtils.SexDialogListener() {
                        @Override
                        @SuppressLint("NewApi")
                        public void onSex(int sex) {
                            // The label and the tag are updated together so the screen and
                            // getSexValue agree.
                            kvWatchSeX.setValue(getString(sex == 0 ? R.string.girl2 : R.string.boy2));
                            kvWatchSeX.setTag(sex == 0 ? "0" : "1");
                            isDataChange = true;
                            // In add mode, with no local picture or no avatar string, the default
                            // head for the new sex is shown. Otherwise a remote avatar is loaded
                            // first, and the local uri only when the avatar string is empty.
                            if (addWatch) {
                                //没有选择过头像时，按性别显示默认头像
                                if (uri == null || avator == null) {
                                    rivChildHeader.setImageResource(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                            R.drawable.icon_boy_head_portrait);
                                } else {
                                    if (avator != null && !TextUtils.isEmpty(AddWatchActivity.this.avator)) {//优先使用在线头像
                                        mPicasso.load(avator).error(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait).into(rivChildHeader);
                                    } else if (uri != null) {//避免空指针尴尬的问题
                                        mPicasso.load(uri).error(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait).into(rivChildHeader);
                                    }
                                }
                            }
                            //编辑状态下按照性别切换头像
                            if (editMessage) {
                                if (uri != null) {
                                    if (avator != null && !TextUtils.isEmpty(avator)) {
                                        mPicasso.load(uri).error(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait).into(rivChildHeader);
                                    } else {
                                        rivChildHeader.setImageResource(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait);
                                    }
                                } else {
                                    avator = cache.getDevice().getImage();//拿更新的头像
                                    if (avator != null && !TextUtils.isEmpty(avator)) {
                                        mPicasso.load(avator).error(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait).into(rivChildHeader);
                                    } else {
                                        rivChildHeader.setImageResource(sex == 0 ? R.drawable.icon_girl_head_portrait :
                                                R.drawable.icon_boy_head_portrait);
                                    }
                                }
                            }
                        }
                    });
            }
        }else if(view.getId() == R.id.kv_watch_phone_num){
            if (editMessage || addWatch) {
                    // Phone dialog (keyboard type 3): empty input is rejected, and so is input
                    // longer than 11 characters; anything else is stored and the dialog closes.
                    showDialog(getString(R.string.update_device_phone), getDevicePhoneValue(), getString(R.string.input_device_phone), 101,
                            0, 0, 0, 3, new TxDialog.OnDialogPostiveClick() {
                                @Override
                                public void postiveClick(String value, TxDialog dialog) {
                                    if (value.equals("")) {
                                        ToastUtil.showShortToast(R.string.input_device_phone_first);
                                        isDataChange = false;
                                    } else if (value.length() > 11) {
                                        ToastUtil.showShortToast(R.string.device_phone_len_limit);
                                        isDataChange = false;
                                    } else {
                                        kvWatchPhoneNumber.setValue(value);
                                        isDataChange = true;
                                        dialog.dismiss();
                                    }
                                }
                            }, null);
            }
        }else if(view.getId() == R.id.kv_watch_birthday){
            if (editMessage || addWatch) {
                // 选择生日
                selectTime();
            }
        }else if(view.getId() == R.id.kv_watch_height){
            // If the row still shows the input-height hint, the picker starts at 0; otherwise the
            // row's number is the start, for example "120" opens at 120 within the 50 to 200 range
            // of dialog type 103.
            height = Integer.parseInt(kvWatchHeight.getValue().trim().equals(getString(R.string.input_height)) ? "0" : kvWatchHeight.getValue().trim());//重绘身高
            if (editMessage || addWatch) {
                showDialog(getString(R.string.select_height), "", "", 103, 50, 200,
                        height, 1, new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String value, TxDialog dialog) {
                                kvWatchHeight.setValue(value);
                                isDataChange = true;
                                dialog.dismiss();
                            }
                        }, null);
            }
        }else if(view.getId() == R.id.kv_watch_weight){
            // Same rule for weight: the hint text means 0, otherwise the row's number, for example
            // "20", is where the 10 to 100 picker starts.
            weight = Integer.parseInt(kvWatchWeight.getValue().trim().equals(getString(R.string.input_weight)) ? "0" : kvWatchWeight.getValue().trim());//重绘体重
            if (editMessage || addWatch) {
                showDialog(getString(R.string.select_weight), "", "", 103, 10, 100,
                        weight, 1, new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String value, TxDialog dialog) {
                                kvWatchWeight.setValue(value);
                                isDataChange = true;
                                dialog.dismiss();
                            }
                        }, null);
            }
        }
    }


    /**
     * Builds and shows one TxDialog. Callers pass type 101 with text, hint and a zero range, or
     * type 103 with empty text and a min/max/current range. cancelClick may be null, as every call
     * here passes it.
     */
    public void showDialog(String title, String editText, String cootent, int type, int minValue,
                           int maxValue, int currentValue, int keyboardType,
                           TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        TxDialog dialog = new TxDialog(this);
        dialog.setType(type)
                .setTitle(title)
                .setEdContent(editText)
                .setHint(cootent)
                .setMaxValue(maxValue)
                .setMinValue(minValue)
                .setCurrentValue(currentValue)
                .setKeyBoradType(keyboardType)
                .setPostiveClick(postiveClick)
                .setCancelClick(cancelClick);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Also removes this screen from AppManager's list when the system destroys it.
        super.onDestroy();
        finish();
        AppManager.removeActivity(AddWatchActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables the QR button again after coming back from the QR screen, since the click
        // disabled it.
        if(llQrCode!=null) {
            llQrCode.setEnabled(true);//提供使其能够二次被点击
        }
    }
}
