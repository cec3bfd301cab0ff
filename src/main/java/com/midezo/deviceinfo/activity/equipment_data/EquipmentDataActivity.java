package com.midezo.deviceinfo.activity.equipment_data;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.customview.ItemValueView;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The older profile screen of the current watch: its data from the user's device lists, edited in
 * place and saved, with the relationship and the avatar picked on other screens.
 */
public class EquipmentDataActivity extends BasePresenterActivity<EquipmentDataPresenter> implements EquipmentDataContract.IView {

    ItemValueView nameView;
    ImageView ivBattery;
    TextView tv_battery;
    TextView edDeviceName;
    EditText edDeviceSex;
    EditText edBirthday;
    EditText edHeight;
    EditText edWeight;
    EditText edDeviceIMEI;
    TextView edDevicePhone;
    TextView edLocalTel;
    TextView edRelation;
    TextView tvQRC;
    LinearLayout llParent;
    LinearLayout llDeviceName;
    LinearLayout llDeviceIMEI;
    LinearLayout llDevicePhone;
    LinearLayout llLocalTel;
    LinearLayout llRelationship;
    LinearLayout llDeviceSex;
    LinearLayout llBirthday;
    LinearLayout llHeight;
    LinearLayout llWeight;
    LinearLayout llOther;
    FilletButton fb_cofirm;
    RoundedImageView mine_head;
    RoundedImageView relation_pic;

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    Picasso mPicasso;

    private AvatarUtil avatarUtil;
    private Uri head;
    private int relationId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_data);
        // Injection has to run before any use of cache, mPresenter or mPicasso below.
        DaggerEquipmentDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        avatarUtil = new AvatarUtil(this);
        // Fills the screen from the cached device and user first. getDevicesValue later overwrites
        // the name fields with the server's data.
        edDeviceIMEI.setText(cache.getDevice().getImei());
        edDeviceName.setText(cache.getDevice().getName());
        nameView.setValueText(cache.getDevice().getName());
        edLocalTel.setText(cache.getUser().getPhone());
        fb_cofirm.setOnClickListener(v -> mPresenter.modifyDevicesValue());
        // Passes the current relationship name and id so the picker can preselect them. The reply
        // comes back in onActivityResult under request code 123.
        llRelationship.setOnClickListener(v -> startActivityForResult(new Intent(this, RelationshipActivity.class)
                .putExtra("relation_name", edRelation.getText().toString())
                .putExtra("relationship_image_id", relationId), 123));
        // Popup choice 1 opens the camera. Any other value opens the album.
        mine_head.setOnClickListener(v -> new PopupWindowUtils(this, type -> {
            if (type == 1) {
                avatarUtil.Camera();
            } else {
                avatarUtil.Album();
            }
        }).showPopWin(R.layout.activity_equipment_data));
        // Called last, so the reply finds the views already filled from the cache.
        mPresenter.getDevicesValue();
    }

    @Override
    public int getTitleText() {
        return R.string.device_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A relationship reply returns early and never reaches the avatar cropper. If the reply
        // lacks "relation_id", the previous id is kept. A missing "img_id" gives resource 0.
        if (requestCode == 123 && data != null) {
            relationId = data.getIntExtra("relation_id", relationId);
            edRelation.setText(data.getStringExtra("name"));
            relation_pic.setImageResource(data.getIntExtra("img_id", 0));
            return;
        }
        // Every other result goes to the cropper. Only a non-null Uri replaces the picked avatar.
        Uri uri = avatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (uri != null) {
            head = uri;
            mine_head.setImageURI(uri);
        }
    }

    /** Shows the current watch out of the user's chat-group and owned watches. */
    @Override
    public void getDevicesValue(ArrayList<DevicesValue> devicesValues, ArrayList<DevicesValue> devicesValues2) {
        ArrayList<DevicesValue> all = new ArrayList<>();
        // Either list may be null. The watch is matched by IMEI against the cached device, and if
        // both lists hold it, the last match wins.
        if (devicesValues != null) all.addAll(devicesValues);
        if (devicesValues2 != null) all.addAll(devicesValues2);
        for (DevicesValue value : all) {
            if (cache.getDevice().getImei().equals(value.getImei())) {
                edDeviceName.setText(value.getName());
                nameView.setValueText(value.getName());
                edDeviceSex.setText(value.getSex());
                edBirthday.setText(value.getBirthday());
                edHeight.setText(value.getHeight());
                edWeight.setText(value.getWeight());
                edDevicePhone.setText(value.getPhone());
                edRelation.setText(value.getRelationship());
                // An empty or null avatar URL leaves the current image in place.
                if (value.getAvator() != null && !value.getAvator().isEmpty()) {
                    mPicasso.load(value.getAvator()).into(mine_head);
                }
            }
        }
    }

    @Override
    public String getHeadImagePath() {
        // An empty string means no new avatar was picked on this screen.
        return head == null ? "" : head.getPath();
    }

    @Override
    public String getDevicePhoneValue() {
        return edDevicePhone.getText().toString().trim();
    }

    @Override
    public String getImeiValue() {
        return edDeviceIMEI.getText().toString().trim();
    }

    @Override
    public String getLocalPhoneValue() {
        return edLocalTel.getText().toString().trim();
    }

    @Override
    public int getRelationshipId() {
        return relationId;
    }

    @Override
    public String getNameValue() {
        return edDeviceName.getText().toString().trim();
    }

    @Override
    public String getSexValue() {
        return edDeviceSex.getText().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return edHeight.getText().toString().trim();
    }

    @Override
    public String getBirthdayValue() {
        return edBirthday.getText().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return edWeight.getText().toString().trim();
    }

    @Override
    public String getRelationshipValue() {
        return edRelation.getText().toString().trim();
    }

    @Override
    public void getDevicesData(DevicesData devicesData) {
    }

    @Override
    public void addDevicesSuccess() {
        finish();
    }

    @Override
    public void addDevicesFailure() {
        ToastUtil.showShortToast(R.string.device_bind_fail);
    }

    @Override
    public void addDevicesErorr() {
        // Posted to the main thread, so this may be called from a background thread.
        runOnUiThread(() -> ToastUtil.showShortToast(R.string.device_bind_fail));
    }

    @Override
    public void modifyDevicesSuccess() {
        ToastUtil.showShortToast(R.string.device_info_update_success);
        finish();
    }

    @Override
    public void modifyFailure() {
        ToastUtil.showShortToast(R.string.devie_info_update_fail);
    }
}
