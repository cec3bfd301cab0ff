/*
 * Source-only annotation whose string constants are the comparison keys gt, gte, lt and lte.
 */
package com.dorrelix.location.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QueryDef {

    String GT = "gt";
    String GTE = "gte";
    String LT = "lt";
    String LTE = "lte";
}
