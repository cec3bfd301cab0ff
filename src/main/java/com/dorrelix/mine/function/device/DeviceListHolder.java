/*
 * Shows one device row: bindData fills name, phone and avatar from a DeviceInfo and remembers its
 * IMEI, and a tap opens a device detail screen in the same app package with that IMEI as an extra.
 */
package com.dorrelix.mine.function.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.location.utils.UiUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

class DeviceListHolder extends BaseHolder<DeviceInfo> {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView  mTvName;
    @BindView(R2.id.tv_phone)
    TextView  mTvPhone;

    private Picasso mPicasso;
    private String  mImei;

    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache       mDataCache;

    DeviceListHolder(View view) {
        super(view);
        // Picasso comes from the app component at construction, not through field injection.
        mPicasso = MyApplication.getAppComponent().getPicasso();
    }

    @Override
    public void bindData(DeviceInfo deviceInfo) {
        // Kept so onClick, which only receives the View, knows which device to open.
        mImei = deviceInfo.getImei();
        mTvName.setText(deviceInfo.getName());
        // TextUtils.isEmpty treats null and empty alike, so a missing phone shows the not-filled
        // text inside the same format string.
        mTvPhone.setText(String.format(Locale.getDefault(), UiUtils.getString(R.string
                .module_mine_device_phone),
                TextUtils.isEmpty(deviceInfo.getPhone()) ? UiUtils.getString(R.string
                        .module_mine_not_filled) : deviceInfo.getPhone()));

        // An empty image string is passed as null because Picasso rejects an empty path; a null
        // path and a failed load both end on the default head drawable.
        mPicasso.load(TextUtils.isEmpty(deviceInfo.getImage()) ? null : deviceInfo.getImage())
                .placeholder(R.drawable.ic_device_head_default_rel)
                .error(R.drawable.ic_device_head_default_rel)
                .into(mIvAvatar);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(MyApplication.getContext()).getPkName(), "com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity");
        intent.putExtra("imei", mImei);
        v.getContext().startActivity(intent);
    }
}
