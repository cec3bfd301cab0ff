/*
 * Wraps an integer code and an optional payload object, passing both unchanged to BaseEvent's
 * constructors.
 */
package com.dorrelix.location.function.polygon.bean;

public class LocationEvent extends BaseEvent {
    public LocationEvent(int code) {
        super(code);
    }

    public LocationEvent(int code, Object obj) {
        super(code, obj);
    }
}
