package com.lk.baselibrary.customview.wheel;

/**
 * The whole numbers from min to max as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // null outside the range. WheelView skips null items, so nothing is drawn past either end.
        return index >= 0 && index < getItemsCount() ? Integer.toString(minValue + index) : null;
    }

    @Override
    public int getMaximumLength() {
        // The longer of the two texts. For -5..10 both "-5" and "10" are 2 characters.
        return Math.max(Integer.toString(maxValue).length(), Integer.toString(minValue).length());
    }
}
