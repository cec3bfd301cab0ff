/*
 * Pairs the view and the presenter of the rails list screen. The presenter side selects a watch by
 * IMEI, refreshes the list, saves, inserts or changes and removes Rails items, and hands out the
 * current list. The view side lets the presenter redraw the whole list or single positions, show
 * an empty state, show one item's status and end a loading indicator.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Rails;

import java.util.List;

interface SchoolGuardianContract {

    interface View extends BaseView<Presenter> {

        void showEmptyUI();

        void showRailsStatus(Rails rails);

        void notifyDataSetChanged();

        void notifyItemInserted(int position);

        void notifyItemRemoved(int position);

        void notifyItemChanged(int position);

        void finishLoading();
    }

    interface Presenter extends BasePresenter {
        /**
         * 更改当前手表的IMEI
         */
        void setImei(String imei);

        /**
         * 删除电子围栏
         */
        void removeRails(Rails rails);

        /**
         * 刷新电子围栏列表
         */
        void refreshRailsList();

        /**
         * 更新或者插入Rails
         */
        void insertOrChangeRails(Rails rails);

        /**
         * 保存Rails
         */
        void saveRails(Rails rails);

        /**
         * 返回电子围栏数据列表
         * @return 电子围栏列表
         */
        List<Rails> getRailsList();
    }
}
