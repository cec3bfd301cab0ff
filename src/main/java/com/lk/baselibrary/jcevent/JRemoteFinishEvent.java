package com.lk.baselibrary.jcevent;

/**
 * CallEvent that adds two flags, both false until set.
 */
public class JRemoteFinishEvent extends CallEvent {

  //是否正在通话
    private  boolean  isCalling;

    //是否是忙碌状态
    private  boolean isBusy;

    public boolean isCalling() {
        return isCalling;
    }

    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }
}
