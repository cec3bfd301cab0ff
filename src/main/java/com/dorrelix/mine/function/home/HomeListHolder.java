/*
 * A list row on the Mine home screen that shows one Mine entry's title and opens a screen for that
 * entry when tapped. bindData stores the entry's id, and onClick later picks the destination by
 * matching the id against "1" to "7". Two destinations open through scheme URIs via ActivityUtils,
 * and the rest through explicit Intents started from the row's own context. Device management
 * reads the local database before choosing where to go.
 */
package com.dorrelix.mine.function.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Mine;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.device.DevicesActivity;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.service.ServiceActivity;
import com.dorrelix.mine.function.sim.SimActivity;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;

class HomeListHolder extends BaseHolder<Mine> {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    private Context mContext;

    /**
     * Holds the id of the last bound entry; it is null until bindData runs, and a tap on an id
     * outside "1" to "7" does nothing beyond the base handling.
     */
    private String mId;

    HomeListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }


    @Override
    public void bindData(Mine mine) {
        mId = mine.getId();
        mTvTitle.setText(mine.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each comparison puts the literal first, so a null mId falls through every branch without
        // throwing.
        if ("1".equals(mId)) {// 我的信息
            ActivityUtils.jump2ActivityByScheme(mContext, "joke://user_data");
        } else if ("2".equals(mId)) {// 设备管理
            // a single bound device opens its details directly
            boolean b = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder()
                    .where(DeviceInfoDao.Properties.Openid.eq(MyApplication.getAppComponent().getDataCache().getUser()
                    .getOpenid())).list().size() == 1;
            // The count query runs on every tap. A user whose openid matches exactly one
            // DeviceInfo row goes to device_data, while zero or two matching rows open the
            // DevicesActivity list.
            if (b){
                ActivityUtils.jump2ActivityByScheme(mContext, "joke://device_data");
            }else {
                Intent info = new Intent(mContext, DevicesActivity.class);
                mContext.startActivity(info);
            }

        } else if ("3".equals(mId)) {// help
            Log.d("tag", mId);
            mContext.startActivity(new Intent(mContext, NormalQesActivity.class));
        } else if ("4".equals(mId)) {// SIM管理
            Intent simIntent = new Intent(mContext, SimActivity.class);
            mContext.startActivity(simIntent);

        } else if ("5".equals(mId)) {// 意见反馈
            Intent feedbackIntent = new Intent(mContext, FeedbackActivity.class);
            mContext.startActivity(feedbackIntent);

        } else if ("6".equals(mId)) {// 服务中心
            Intent serviceIntent = new Intent(mContext, ServiceActivity.class);
            mContext.startActivity(serviceIntent);
        } else if ("7".equals(mId)) {// about
            Log.d("tag", mId);
            mContext.startActivity(new Intent(mContext, AboutActivity.class));
        }
    }
}
