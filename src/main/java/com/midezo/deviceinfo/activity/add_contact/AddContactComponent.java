/*
 * Declares an activity-scoped Dagger component that takes application-wide bindings from
 * AppComponent and adds BaseModule and ActivityModule. Its inject methods fill the injected fields
 * of four contact-related activities. An activity must call its inject method before it reads
 * those fields.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.activity.contact.EditHomeFamilyActivity;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface AddContactComponent {
    void inject(AddContactActivity addContactActivity);
    void inject(EditHomeFamilyActivity addHomeFamilyAcitvity);

    void inject(HomeContactActivity homeContactActivity);

    void inject(WhiteContactsActivity whiteContactsActivity);

}
