/*
 * Maps numeric server error codes to user-facing texts from R.array.error_code_desc. The static
 * block fills a SparseArray once, when the class loads, pairing each listed code with the array
 * entry at its position. getErrorMsg looks a code up there and falls back to the text for 405.
 */
package com.lk.baselibrary.retrofit;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;

/**
 * 网络返回错误码处理类
 */
public class ErrorCode {

    /**
     * Written only by the static block and only read afterwards.
     */
    private static SparseArray<String> sErrorCode;

    static {
        if (sErrorCode == null) {
            synchronized (ErrorCode.class) {
                if (sErrorCode == null) {
                    // Indexes 0 to 22 are read, so the array needs at least 23 entries or class
                    // initialization fails. The resources come from MyApplication.getContext(), so
                    // the class must first be used after that context is available.
                    String[] strings = getErrorCodeDescArr();
                    sErrorCode = new SparseArray<>();
                    // Order matters: each code takes the entry at the next index. Inserting a code
                    // means shifting every later index and the resource array together.
                    sErrorCode.put(0, strings[0]);
                    sErrorCode.put(400, strings[1]);
                    sErrorCode.put(401, strings[2]);
                    sErrorCode.put(402, strings[3]);
                    sErrorCode.put(403, strings[4]);
                    sErrorCode.put(405, strings[5]);
                    sErrorCode.put(500, strings[6]);
                    sErrorCode.put(600, strings[7]);
                    sErrorCode.put(2000, strings[8]);
                    sErrorCode.put(2001, strings[9]);
                    sErrorCode.put(2002, strings[10]);
                    sErrorCode.put(2003, strings[11]);
                    sErrorCode.put(4000, strings[12]);
                    sErrorCode.put(4001, strings[13]);
                    sErrorCode.put(4002, strings[14]);
                    sErrorCode.put(4004, strings[15]);
                    sErrorCode.put(4005, strings[16]);
                    sErrorCode.put(4006, strings[17]);
                    sErrorCode.put(4007, strings[18]);
                    sErrorCode.put(4008, strings[19]);
                    sErrorCode.put(4010, strings[20]);
                    sErrorCode.put(5001, strings[21]);
                    sErrorCode.put(5002, strings[22]);
                }
            }
        }
    }

    public static String[] getErrorCodeDescArr() {
        return MyApplication.getContext().getResources().getStringArray(R.array.error_code_desc);
    }

    /**
     * 通过错误码获取提示的文本，未知错误码返回 405 对应的文本
     */
    public static String getErrorMsg(int code) {
        // SparseArray.get returns null for an unmapped code, and null counts as empty. For
        // example, 404 is not listed, so getErrorMsg(404) returns the text stored for 405, which
        // is strings[5].
        return TextUtils.isEmpty(sErrorCode.get(code)) ? sErrorCode.get(405) : sErrorCode.get(code);
    }


}
