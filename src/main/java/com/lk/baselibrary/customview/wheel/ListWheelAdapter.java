/*
 * Serves a list to the wheel by position: the count is the list size, each item is cast to String,
 * and an index out of range yields null.
 */
package com.lk.baselibrary.customview.wheel;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {

    public static final int DEFAULT_LENGTH = -1;

    private int length;

    private List<T> ts;

    /**
     * length is only reported through getMaximumLength; DEFAULT_LENGTH (-1) tells the wheel to use
     * its default width.
     */
    public ListWheelAdapter(List<T> ts, int length) {
        this.ts = ts;
        this.length = length;
    }

    public ListWheelAdapter(List<T> ts) {
        this.ts = ts;
        this.length = DEFAULT_LENGTH;
    }

    @Override
    public int getItemsCount() {
        return ts.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < ts.size()) {
            return (String) ts.get(index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return length;
    }

}
