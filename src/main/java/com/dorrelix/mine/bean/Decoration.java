package com.dorrelix.mine.bean;

/**
 * The day header drawn above a message row by DateDecoration.
 */
public class Decoration {
    private String title;

    /**
     * Holds only the header text, which never changes after construction.
     */
    public Decoration(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
