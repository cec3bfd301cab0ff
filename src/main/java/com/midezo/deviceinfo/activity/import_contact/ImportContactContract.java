/*
 * Pairs the view and presenter roles of the contact import screen. The presenter loads or submits
 * contacts, and the view shows a progress bar while loading and then receives the list.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.Contact;

import java.util.List;

public interface ImportContactContract {
    interface IView extends IBaseView {
        void setContactList(List<Contact> contacts);
        void showPB();
        void hidePB();
    }

    interface IPresenter extends IBasePresenter {
        void getContactList(Context context);
        void submitContactList(Context context, List<Contact> contactList);
    }
}
