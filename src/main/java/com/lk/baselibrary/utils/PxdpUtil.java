package com.lk.baselibrary.utils;

import android.content.Context;

public class PxdpUtil {

    public static int dip2px(Context context, float dip) {
        return DisplayUtil.dip2px(context, dip);
    }
}
