/*
 * CallEvent that adds a flag and a video canvas. The flag starts false and the canvas starts null
 * until the setters fill them.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCMediaDeviceVideoCanvas;

public class JCVideoFirstDecodeEvent extends CallEvent{
    //是否第一次黑屏
   private  boolean isFirstCode = false;

    //刷新视图
   private JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas;

    public boolean isFirstCode() {
        return isFirstCode;
    }

    public void setFirstCode(boolean firstCode) {
        isFirstCode = firstCode;
    }

    /**
     * Returns null unless setJcMediaDeviceVideoCanvas was called first.
     */
    public JCMediaDeviceVideoCanvas getJcMediaDeviceVideoCanvas() {
        return jcMediaDeviceVideoCanvas;
    }

    public void setJcMediaDeviceVideoCanvas(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        this.jcMediaDeviceVideoCanvas = jcMediaDeviceVideoCanvas;
    }
}
