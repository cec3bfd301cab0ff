package com.midezo.deviceinfo.bean;

/**
 * The date header drawn above a list row (see DateDecoration).
 */
public class Decoration {

    private String title;

    /**
     * The title is fixed once made; there is no setter.
     */
    public Decoration(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
