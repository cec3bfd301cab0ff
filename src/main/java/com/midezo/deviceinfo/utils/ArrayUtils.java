/*
 * Formats an object array as a bracketed, comma-separated list with each element quoted, e.g. {a,
 * null} gives ["a", "null"]; an empty array gives [] and a null array gives null.
 */
package com.midezo.deviceinfo.utils;

public class ArrayUtils {
    public static String toString(Object[] a) {
        if (a == null)
            return "null";
        int iMax = a.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append('\"');
            b.append(String.valueOf(a[i]));
            b.append('\"');
            if (i == iMax)
                return b.append(']').toString();
            b.append(", ");
        }
    }
}
