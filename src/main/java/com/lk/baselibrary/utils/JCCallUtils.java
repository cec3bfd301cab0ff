package com.lk.baselibrary.utils;

import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallItem;
import com.lk.baselibrary.managers.JCManager;

/**
 * 菊风通话工具
 */
public class JCCallUtils {

    /**
     * 当前通话（同一时间只有一路通话），没有通话时为 null
     */
    public static JCCallItem getActiveCall() {
        JCCall call = JCManager.getInstance().call;
        if (call == null || call.getCallItems().isEmpty()) {
            return null;
        }
        return call.getCallItems().get(0);
    }
}
