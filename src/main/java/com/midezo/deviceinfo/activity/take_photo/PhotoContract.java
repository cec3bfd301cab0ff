/*
 * Defines the photo screen's view and presenter contract: the presenter loads pages of photos by
 * date, deletes photos by id, and triggers a capture, while the view receives the photo list,
 * delete confirmation, a no-network signal and a notice after capture.
 */
package com.midezo.deviceinfo.activity.take_photo;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

public interface PhotoContract {

    interface IView extends IBaseView{

        //获取列表的回调

        void getPhotoSuccess(List<PhotoResponse.PhotoData> photoDatas);

        //删除的回调

        void deleteSuccess();

        void noNet();

        //拍摄回调

        void showTint();
    }

    interface IPresenter extends IBasePresenter{

        //获取照片

        void getPhotos(String pageSize,int currentPage,String date);


        void delete(List<String> ids);

        //拍摄

        void takePhoto();
    }
}
