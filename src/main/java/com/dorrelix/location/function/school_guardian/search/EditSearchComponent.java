package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Scoped per activity and depends on AppComponent for DataCache and GreenDaoManager.
 */
@PerActivity
@Component(dependencies = AppComponent.class)
public interface EditSearchComponent {
    void inject(EditSearchActivity editSearchActivity);
}
