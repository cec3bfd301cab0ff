package com.dorrelix.location.base;

/**
 * start() begins the presenter's work; when it runs is up to the caller.
 */
public interface BasePresenter {
    void start();
}
