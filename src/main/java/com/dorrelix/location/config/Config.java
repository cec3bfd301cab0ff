/*
 * Holds the Google Maps API key as one shared string constant.
 */
package com.dorrelix.location.config;

/**
 * 谷歌地图配置
 */
public interface Config {
    String GMapKey = "YOUR_GOOGLE_MAPS_API_KEY";
}
