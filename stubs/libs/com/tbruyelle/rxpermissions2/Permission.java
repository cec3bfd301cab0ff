/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: the answer
 * for one runtime permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions' Permission, this one has no shouldShowRequestPermissionRationale field.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
