package com.dorrelix.mine.bean;

/**
 * One entry of the eSIM menu (the title comes first).
 */
public class Sim {
    private String title;
    private String id;

    /**
     * Title comes before id, unlike Mine.
     */
    public Sim(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
