/*
 * Routes log calls to the Logger library under the tag "LogHttpInfo". init must run first; when
 * isDebug is false, the level is NONE and nothing is printed.
 */
package com.lk.baselibrary.utils.http;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void init(boolean isDebug) {//配置日志信息
        Logger.init("LogHttpInfo").hideThreadInfo().logLevel(isDebug ? LogLevel.FULL : LogLevel.NONE)
                .methodOffset(2);
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void w(String msg, Throwable e) {
        // A null throwable is printed as the word null and is not dereferenced.
        Logger.w(msg + "：" + (e == null ? "null" : e.toString()));
    }

    public static void e(String msg, Throwable e) {
        Logger.e(e, msg);
    }

    public static void json(String msg) {
        Logger.json(msg);
    }
}
