/*
 * A MsgEvent that also carries a showTint flag; toString appends the flag after the parent's own
 * toString text.
 */
package com.lk.baselibrary.mqtt.event;

public class PhotoEvent extends MsgEvent {
    private boolean showTint;//是否显示引导

    public boolean isShowTint() {
        return showTint;
    }

    public void setShowTint(boolean showTint) {
        this.showTint = showTint;
    }

    @Override
    public String toString() {
        return "PhotoEvent{" +
                super.toString() +
                "showTint=" + showTint +
                '}';
    }
}
