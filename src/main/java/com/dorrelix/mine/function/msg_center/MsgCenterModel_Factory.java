package com.dorrelix.mine.function.msg_center;

import dagger.internal.Factory;

public final class MsgCenterModel_Factory implements Factory<MsgCenterModel> {
  /**
   * One stateless factory is shared, but each get() still returns a new model.
   */
  private static final MsgCenterModel_Factory INSTANCE = new MsgCenterModel_Factory();

  @Override
  public MsgCenterModel get() {
    return new MsgCenterModel();
  }

  public static Factory<MsgCenterModel> create() {
    return INSTANCE;
  }

  public static MsgCenterModel newMsgCenterModel() {
    return new MsgCenterModel();
  }
}
