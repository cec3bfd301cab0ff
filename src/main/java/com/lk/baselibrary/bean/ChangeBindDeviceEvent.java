package com.lk.baselibrary.bean;

/**
 * Posted when the bound or current watch changed, so screens reload it.
 */
public class ChangeBindDeviceEvent {
    /**
     * False unless setChange(true) was called.
     */
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
