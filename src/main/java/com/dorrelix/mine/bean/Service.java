package com.dorrelix.mine.bean;

/**
 * A customer-service contact: its title and the account or number to reach it.
 */
public class Service {
    private String id;
    private String title;
    private String number;

    /**
     * Arguments are id, title, then number. number is a string, so leading zeros and non-digit
     * accounts survive.
     */
    public Service(String id, String title, String number) {
        this.id = id;
        this.title = title;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
