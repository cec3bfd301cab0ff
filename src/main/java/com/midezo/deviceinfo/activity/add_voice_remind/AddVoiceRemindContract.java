/*
 * Pairs the view and presenter roles of the add-voice-reminder screen. The view exposes the shown
 * tag, time and repetition as strings, plus the reminder passed in, and the presenter's save sends
 * them.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

public interface AddVoiceRemindContract {
    interface IView extends IBaseView {
        String getTime();

        String getRepetition();

        String getFlag();

        void setTime(String time);

        void setRepetition(String repetition);

        void setFlag(String flag);

        void finishSelf();

        VoiceRemindInfo getExtraData();
    }

    interface IPresenter extends IBasePresenter {
        void save();

    }
}
