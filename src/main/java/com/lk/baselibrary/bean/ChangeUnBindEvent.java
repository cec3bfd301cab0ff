/*
 * Holds a single boolean unbind flag, false until setUnBind is called.
 */
package com.lk.baselibrary.bean;

public class ChangeUnBindEvent {
    private boolean isUnBind;

    public boolean isUnBind() {
        return isUnBind;
    }

    public void setUnBind(boolean unBind) {
        isUnBind = unBind;
    }

}
