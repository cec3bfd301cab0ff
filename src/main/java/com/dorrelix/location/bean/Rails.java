package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lk.baselibrary.base.BaseResponse;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;

/**
 * A fence of a watch, as the server lists it and as the local Rails table keeps it: a circle (type
 * "1": centre lat/lon and radius in metres) or a polygon (boundaryCoordinates); property "1" safe,
 * "2" danger; status "1" on, "0" off; active from startTime to endTime ("HH:mm") on the days of
 * week (seven '0'/'1', Monday first). It is also the EventBus event of a saved fence.
 */
public class Rails extends BaseResponse implements Parcelable {

    /**
     * The server id. It is the only field that equals and hashCode use.
     */
    private String id;
    private String name;
    /**
     * Coordinates are kept as text, the way the server lists them, and must be parsed before any
     * distance math.
     */
    private String lon;
    private String lat;
    /**
     * Boxed so that a fence with no radius, such as a polygon, keeps null through the parcel and
     * the table.
     */
    private Float radius;
    private String address;
    private String status;
    private String startTime;
    private String endTime;
    /**
     * For example, "1111100" means Monday to Friday.
     */
    private String week;
    private String device_id;
    private String type;
    private String property;
    /**
     * Only polygon fences use this list. A circle fence may leave it null.
     */
    private ArrayList<BoundaryCoordinate> boundaryCoordinates;

    public Rails() {
    }

    /**
     * This constructor leaves type, property and the corners null.
     */
    public Rails(String id, String name, String lon, String lat, float radius, String address,
                 String status, String startTime, String endTime, String week, String device_id) {
        this.id = id;
        this.name = name;
        this.lon = lon;
        this.lat = lat;
        this.radius = radius;
        this.address = address;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.week = week;
        this.device_id = device_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public Float getRadius() {
        return radius;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public ArrayList<BoundaryCoordinate> getBoundaryCoordinates() {
        return boundaryCoordinates;
    }

    public void setBoundaryCoordinates(ArrayList<BoundaryCoordinate> boundaryCoordinates) {
        this.boundaryCoordinates = boundaryCoordinates;
    }

    /** Two fences are the same fence when their server ids are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A fence without an id equals only itself, so two unsaved fences never match.
        if (!(o instanceof Rails) || id == null) {
            return false;
        }
        return id.equals(((Rails) o).id);
    }

    @Override
    public int hashCode() {
        // This follows equals: fences with equal ids share a hash. Every fence without an id
        // hashes to 0, which is allowed because such a fence equals only itself.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "Rails{id='" + id + "', name='" + name + "', lat='" + lat + "', lon='" + lon + "', radius=" + radius
                + ", address='" + address + "', status='" + status + "', " + startTime + "-" + endTime
                + ", week='" + week + "', type='" + type + "', property='" + property + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(lon);
        dest.writeString(lat);
        // writeValue keeps a null radius as null, which a plain writeFloat could not do.
        dest.writeValue(radius);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(week);
        dest.writeString(device_id);
        dest.writeString(type);
        dest.writeString(property);
        // A null list is written as null and read back as null by createTypedArrayList, not as an
        // empty list.
        dest.writeTypedList(boundaryCoordinates);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means adding
     * it in the same place on both sides.
     */
    protected Rails(Parcel in) {
        id = in.readString();
        name = in.readString();
        lon = in.readString();
        lat = in.readString();
        // The cast holds because writeValue stored either a Float or null.
        radius = (Float) in.readValue(Float.class.getClassLoader());
        address = in.readString();
        status = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        week = in.readString();
        device_id = in.readString();
        type = in.readString();
        property = in.readString();
        boundaryCoordinates = in.createTypedArrayList(BoundaryCoordinate.CREATOR);
    }

    public static final Creator<Rails> CREATOR = new Creator<Rails>() {
        @Override
        public Rails createFromParcel(Parcel in) {
            return new Rails(in);
        }

        @Override
        public Rails[] newArray(int size) {
            return new Rails[size];
        }
    };

    /** A corner of a polygon fence. */
    public static class BoundaryCoordinate implements Parcelable {
        /**
         * Boxed and written with writeValue, so a missing coordinate stays null across a parcel.
         */
        private Double latitude;
        private Double longitude;

        public BoundaryCoordinate(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Latitude goes first. createFromParcel reads it first as well, because Java evaluates
            // constructor arguments from left to right.
            dest.writeValue(latitude);
            dest.writeValue(longitude);
        }

        public static final Creator<BoundaryCoordinate> CREATOR = new Creator<BoundaryCoordinate>() {
            @Override
            public BoundaryCoordinate createFromParcel(Parcel in) {
                return new BoundaryCoordinate((Double) in.readValue(Double.class.getClassLoader()),
                        (Double) in.readValue(Double.class.getClassLoader()));
            }

            @Override
            public BoundaryCoordinate[] newArray(int size) {
                return new BoundaryCoordinate[size];
            }
        };
    }

    /** Keeps a polygon's corners in one text column, as JSON. */
    public static class BoundaryConverter implements PropertyConverter<ArrayList<BoundaryCoordinate>, String> {
        @Override
        public ArrayList<BoundaryCoordinate> convertToEntityProperty(String databaseValue) {
            // A null column gives a null list, not an empty one. The TypeToken keeps the element
            // type, so the items come back as BoundaryCoordinate.
            return databaseValue == null ? null
                    : new Gson().fromJson(databaseValue, new TypeToken<ArrayList<BoundaryCoordinate>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<BoundaryCoordinate> entityProperty) {
            // null stays null, and an empty list is stored as "[]".
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
