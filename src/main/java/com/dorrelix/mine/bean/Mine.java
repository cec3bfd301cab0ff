package com.dorrelix.mine.bean;

/**
 * One row of the Mine menu: its id decides which screen a tap opens.
 */
public class Mine {
    private String id;
    private String title;

    /**
     * Arguments are id, then title; Sim takes them the other way round.
     */
    public Mine(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
