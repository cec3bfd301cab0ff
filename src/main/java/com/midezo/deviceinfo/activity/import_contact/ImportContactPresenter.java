/*
 * Loads the phone's contacts off the main thread and hands them to the view on the main thread.
 * getContactList shows the progress bar, reads contacts through ContactUtils on a new thread, then
 * posts to the passed context's main looper to hide the bar and deliver the list. Delivery is
 * skipped when mView is null at that moment. onStart, onStop and submitContactList do nothing.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;
import android.os.Handler;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.Contact;
import com.midezo.deviceinfo.utils.ContactUtils;
import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class ImportContactPresenter extends RxBasePresenter<ImportContactContract.IView, ActivityEvent>
        implements ImportContactContract.IPresenter {

    @Inject
    public ImportContactPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                  RxHelper<ActivityEvent> activityEventRxHelper) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
    /**
     * Written by the worker thread and read by the runnable posted to the main thread.
     */
    List<Contact> contactList ;
    @Override
    public void getContactList(Context context) {
        mView.showPB();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads through the application context. The passed context is used only to reach
                // its main looper.
                contactList = ContactUtils.getContact(MyApplication.getContext());
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mView!=null){
                            mView.hidePB();
                            mView.setContactList(contactList);
                        }
                    }
                });


            }
        }).start();
    }

    @Override
    public void submitContactList(Context context, List<Contact> contactList) {

    }
}
