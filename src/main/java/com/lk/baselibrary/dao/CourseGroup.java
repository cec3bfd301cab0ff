package com.lk.baselibrary.dao;

/**
 * A class-schedule group.
 */
public class CourseGroup {
    /**
     * Boxed, so the id can be null; the no-arg constructor leaves it null.
     */
    private Long id;

    public CourseGroup() {
    }

    public CourseGroup(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
