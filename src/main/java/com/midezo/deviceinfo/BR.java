/*
 * Integer ids naming the bindable properties _all, phoneType and phoneStatus.
 */
package com.midezo.deviceinfo;

public class BR {
  public static final int _all = 0;

  public static final int phoneStatus = 2;

  public static final int phoneType = 1;
}
