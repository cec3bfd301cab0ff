package com.sydetia.studentcard.guard.utils;

/**
 * EventBus message to the main tab screen: show the Mine tab, or go back to the Home tab.
 */
public class Event {

    public enum EventType {
        ChooseMoreFragment,
        onBackPressed
    }

    public EventType eventType;

    /**
     * Nothing rejects a null type, so receivers get whatever is passed.
     */
    public Event(EventType eventType) {
        this.eventType = eventType;
    }
}
