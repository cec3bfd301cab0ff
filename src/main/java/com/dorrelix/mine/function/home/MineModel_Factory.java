package com.dorrelix.mine.function.home;

import dagger.internal.Factory;

public final class MineModel_Factory implements Factory<MineModel> {
  /**
   * The model holds no state and has no dependencies, so one factory serves all. get still builds
   * a new model on each call.
   */
  private static final MineModel_Factory INSTANCE = new MineModel_Factory();

  @Override
  public MineModel get() {
    return new MineModel();
  }

  public static Factory<MineModel> create() {
    return INSTANCE;
  }

  public static MineModel newMineModel() {
    return new MineModel();
  }
}
