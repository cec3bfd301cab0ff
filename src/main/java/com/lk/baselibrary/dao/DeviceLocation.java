package com.lk.baselibrary.dao;

/**
 * A stored location of a watch.
 */
public class DeviceLocation {
    /**
     * Boxed, so the id can be null; the no-arg constructor leaves it null.
     */
    private Long id;

    public DeviceLocation() {
    }

    public DeviceLocation(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
