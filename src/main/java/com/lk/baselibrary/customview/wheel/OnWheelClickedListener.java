package com.lk.baselibrary.customview.wheel;

/**
 * itemIndex is an adapter position. ChooseDialog scrolls the wheel to it.
 */
public interface OnWheelClickedListener {
    /**
     * 滚轮点击事件
     * @param wheel
     * @param itemIndex
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
