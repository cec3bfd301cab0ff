/*
 * Serves the values of a LinkedHashMap to the wheel in insertion order; keys are never shown, and
 * values must be Strings at runtime because getItem casts them.
 */
package com.lk.baselibrary.customview.wheel;

import java.util.LinkedHashMap;

public class MapWheelAdapter<T, K> implements WheelAdapter {

    public static final int DEFAULT_LENGTH = -1;

    private int length;

    private LinkedHashMap<T, K> map;

    public MapWheelAdapter(LinkedHashMap<T, K> map, int length) {
        this.map = map;
        this.length = length;
    }

    public MapWheelAdapter(LinkedHashMap<T, K> map) {
        this.map = map;
        this.length = DEFAULT_LENGTH;
    }

    @Override
    public int getItemsCount() {
        return map.values().toArray().length;
    }

    @Override
    public String getItem(int index) {
        // Each call copies the values into a new array, so a lookup costs time in proportion to
        // the map size; indexes outside that range return null.
        int maxIndex = map.values().toArray().length;
        if (index >= 0 && index < maxIndex) {
            return (String) map.values().toArray()[index];
        }
        return null;
    }
    @Override
    public int getMaximumLength() {
        return length;
    }

}
