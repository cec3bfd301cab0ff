/*
 * Groups the main screen's View callbacks and Presenter requests in one holder class. Here View is
 * typed to the concrete MainPresenter through BaseView.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.sydetia.studentcard.guard.bean.AwardUnreadResponse;
import com.sydetia.studentcard.guard.bean.CheckTokenResponse;
import com.sydetia.studentcard.guard.bean.HomeworkUnreadResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.lk.chatlibrary.base.BaseView;

public class MainContract {

    /**
     * BaseView is parameterized by the concrete MainPresenter class rather than by the Presenter
     * interface declared below.
     */
    public interface View extends BaseView<MainPresenter> {
        void showUpdateDialog(String title, String appUrl, int versionCode, String content);

        void updataeLocalDevices();

        void getVideoUserInfoSuccess(VideoUserInfoResponse.VideoUserInfo data);

        void setChatNumber(int unreadNum);

        void getJuPhonKeySuccess(String key);

        void checkAccessTokenSuccess(CheckTokenResponse response);

        void checkDeviceSupportJuPhoonVideo();

        void onNotiCount(int count);

        void onAuditCount(int count);

        void getAwardUnreadCountSuccess(AwardUnreadResponse response);

        void getHomeworkUnreadCountSuccess(HomeworkUnreadResponse response);

    }

    /**
     * Every request returns void and takes identifiers as plain strings, so results can only come
     * back through other channels such as the View callbacks.
     */
    public interface Presenter {
        void checkDeviceCount(String studentId, String schoolId, String schoolKey);
        void getVideoAccountMessage(String school_code);
        void getChatGroupMembers();
        void getAccountUnreadMessage();
        void getAccountMessage();
        void getAdConfig();

        void checkAccessToken(String accessToken);
    }

}
