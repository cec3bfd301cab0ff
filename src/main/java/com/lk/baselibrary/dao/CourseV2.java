package com.lk.baselibrary.dao;

/**
 * A class schedule.
 */
public class CourseV2 {
    /**
     * Boxed, so the id can be null; the no-arg constructor leaves it null.
     */
    private Long id;

    public CourseV2() {
    }

    public CourseV2(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
