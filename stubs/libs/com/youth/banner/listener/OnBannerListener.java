/*
 * Stand-in for the banner library 1.4 (com.youth.banner, not served): the click listener of a
 * Banner.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
