package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() builds a new default-constructed option object, so no two injections share one.
 */
public final class EditRalisModule_ProvidesAMapLocationClientOptionFactory implements Factory<AMapLocationClientOption> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesAMapLocationClientOptionFactory(EditRalisModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {
    // The module always constructs a new option, so this check cannot fail with the module as
    // written.
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesAMapLocationClientOptionFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesAMapLocationClientOption()}. */
  public static AMapLocationClientOption proxyProvidesAMapLocationClientOption(EditRalisModule instance) {
    return instance.providesAMapLocationClientOption();
  }
}
