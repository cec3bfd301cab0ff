/*
 * Pairs the reward screen's view callbacks with the presenter's two requests, one loading the
 * current count and one sending a chosen count.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**爱心奖励
 */

public interface LoveRewardContract {
    interface IView extends IBaseView {
        void showRewardSuccess();
        void showRewardFailed();
        void initReward(int reward);
    }

    interface IPresenter extends IBasePresenter {
        void getDeviceReward();
        void sendReward(int reward);
    }
}
