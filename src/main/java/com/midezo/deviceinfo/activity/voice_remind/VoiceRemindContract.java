/*
 * Pairs the voice-remind screen's presenter and view interfaces. The view passes user actions to
 * the presenter by adapter position. The presenter drives the view's list, empty state and row
 * refreshes back through the view methods.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

public interface VoiceRemindContract {
    interface IPresenter extends IBasePresenter{

        void setVoiceRemindStatus(int adapterPosition, boolean isChecked);

        void deleteVoiceRemind(int adapterPosition);

        void jump2add(int position, Intent intent);
    }

    interface IView extends IBaseView{
        /**
         * Takes the same adapter position the presenter received, so the view removes the matching
         * row.
         */
        void deleteVoiceRemind(int adapterPosition);

        void setDataList(List<VoiceRemindInfo> data);

        void showEmptyPager();

        void hideEmptyPager();

        void updateReject(int adapterPosition, int nextDrop);

        StatusView getStatusView();
    }
}
