/*
 * Declares a per-activity Dagger component that uses ActivityModule, BaseModule and the parent
 * AppComponent to inject LetterSortContactActivity.
 */
package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = {ActivityModule.class, BaseModule.class},
  dependencies = AppComponent.class
)
public interface ImportContactComponent {
  void inject(LetterSortContactActivity activity);
}
