/*
 * Defines the two-way contract between the fence screen's view and its presenter. The view exposes
 * the entered fence type, property, name, address, radius and polygon points for the presenter to
 * read, plus actions the presenter can trigger. The presenter holds location lookup, coordinates,
 * device id, add-or-modify mode and saving.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.polygon.bean.LatlngBean;

import java.util.List;

interface RailsContract {
    /**
     * Every form value, the radius included, comes back as a String, so any parsing or validation
     * falls to the caller.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取围栏类型
         */
        String getRailsType();

        /**
         * 获取围栏属性
         */
        String getRailsProperty();

        /**
         * 获取围栏名字
         */
        String getName();

        /**
         * 获取围栏地址
         */
        String getAddress();

        /**
         * 获取围栏大小
         */
        String getRadius();

        /**
         * 结束activity
         */
        void finishActivity();

        /**
         * @return 获取多边形区域
         */
        List<LatlngBean> getPointList();

        /**
         * 检查位置权限
         */
        void checkLocationPermission();

        /**
         * 设置地图位置
         */
        void setMapCamera(LatLng latlng, float radius);
    }

    /**
     * Holds coordinates both as separate float longitude and latitude and as a LatLng. The
     * activities in this package call setImei and setIsModifyRails, plus setRails when editing,
     * before a save can be triggered.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取手机定位的位置
         */
        void startMobileLocation();

        /**
         * 销毁资源
         */
        void destroyLocationClient();

        /**
         * 保存围栏
         */
        void saveRails();

        /**
         * 获取经度
         */
        float getLon();

        /**
         * 设置经度
         */
        void setLon(float lon);

        /**
         * 获取纬度
         */
        float getLat();

        /**
         * 设置纬度
         */
        void setLat(float lat);

        /**
         * 设置设备号
         */
        void setImei(String imei);

        /**
         * 获取经纬度
         */
        LatLng getLatLng();

        /**
         * 是否修改围栏
         */
        boolean isModifyRails();

        /**
         * 设置修改围栏
         */
        void setIsModifyRails(boolean isModifyRail);

        /**
         * 获取围栏名字
         */
        String getRailsName();

        /**
         * 获取围栏地址
         */
        String getRailsAddress();

        /**
         * 获取围栏半径
         */
        String getRailsRadius();

        /**
         * 获取开始时间
         */
        String getStartTime();

        /**
         * 获取结束时间
         */
        String getEndTime();

        /**
         * 设置围栏实体类
         */
        void setRails(Rails rails);
    }
}
