package com.dorrelix.location.bean;

/**
 * A point of a watch's track, as the server sends it and as the local Locus table keeps it:
 * position, how it was found (locationType "GPS", "WIFI" or "LBS"), when (doubleStamp in seconds,
 * stamp as "yyyy-MM-dd HH:mm:ss"), how long the watch stayed there (residenceTime in seconds) and
 * its address ("" until one is known).
 */
public class Locus {

    /**
     * Null until the point is inserted. LocusDao then copies the new row id into it.
     */
    private Long id;
    /**
     * lat and lon are primitives stored in NOT NULL columns, so a stored point always has a
     * position, and an unset one is 0, 0.
     */
    private double lat;
    private double lon;
    private String address;
    private String locationType;
    /**
     * Boxed so that a missing time stays null in the nullable DOUBLE_STAMP column instead of
     * turning into 0.
     */
    private Double doubleStamp;
    private String stamp;
    private Integer residenceTime;
    private String device_id;

    /** Set once a GPS point has been converted to the map's coordinates; not stored. */
    public transient boolean isCorrected;

    public Locus() {
    }

    /**
     * Arguments follow the column order of the table, from ID through DEVICE_ID.
     */
    public Locus(Long id, double lat, double lon, String address, String locationType, Double doubleStamp,
                 String stamp, Integer residenceTime, String device_id) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.locationType = locationType;
        this.doubleStamp = doubleStamp;
        this.stamp = stamp;
        this.residenceTime = residenceTime;
        this.device_id = device_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public Double getDoubleStamp() {
        return doubleStamp;
    }

    public void setDoubleStamp(Double doubleStamp) {
        this.doubleStamp = doubleStamp;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public Integer getResidenceTime() {
        return residenceTime;
    }

    public void setResidenceTime(Integer residenceTime) {
        this.residenceTime = residenceTime;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    @Override
    public String toString() {
        return "Locus{id=" + id + ", lat=" + lat + ", lon=" + lon + ", address='" + address + "', type='"
                + locationType + "', stamp='" + stamp + "', residenceTime=" + residenceTime + "}";
    }
}
