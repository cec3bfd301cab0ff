package com.dorrelix.location.bean;

/**
 * An address found for a track point, sent back to the server (as a JSON list).
 */
public class ReportBean {

    private Long id;
    private String address;

    /**
     * There are no getters: the fields are only read when this is turned into JSON.
     */
    public ReportBean(Long id, String address) {
        this.id = id;
        this.address = address;
    }
}
