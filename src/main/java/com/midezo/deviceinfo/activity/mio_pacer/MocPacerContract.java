/*
 * Pairs the view and presenter interfaces for the pacer screen. The presenter sets a target or
 * queries one day's figures. It reports back through the view's set-success, get-success or
 * get-failed callbacks.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.MicPacerResponse;

public interface MocPacerContract {
    interface IView extends IBaseView {

        void showTragetMocCountDialog();

        void viewSetSuccessTragetCount(String successCount);

        void viewGetSetpSuccess(MicPacerResponse response);

        void viewGetSetpFailed(MicPacerResponse response);

        void showShortToast(int stringId);
    }




  interface IPresenter extends IBasePresenter {

      void setTragetMicCount(int traget,String openid,String accessToken,String imei);
      /**
       * The activity passes currentDate formatted as yyyy-MM-dd.
       */
      void queryExecuteMicCount(String openid,String accessToken,String currentDate,String imei);


  }


}
