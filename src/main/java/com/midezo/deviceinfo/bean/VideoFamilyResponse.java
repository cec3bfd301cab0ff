/*
 * Models a server response parsed by Gson that extends a shared base response and carries two
 * lists: video members, and uuid_list entries with more fields. Both nested types implement
 * Parcelable, so entries can be put into an Intent or Bundle. Each one writes and reads its fields
 * in a single fixed order. Fields marked @Expose are the ones Gson reads when it is built to
 * require that annotation.
 */
package com.midezo.deviceinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class VideoFamilyResponse extends BaseResponse {

    /**
     * Gson leaves this null when the JSON has no matching key. After parsing, setData is the only
     * way to replace it.
     */
    @Expose
    private List<VideoMember> data;
    /** The watch's family members, each with option "1" when in the video family, else "0". */
    @Expose
    private List<UuidListBean> uuid_list;

    /**
     * Returns the stored list itself, so changes made through it also change this response. There
     * is no setter, so after parsing this list is only reachable through here.
     */
    public List<UuidListBean> getUuid_list() {
        return uuid_list;
    }

    public List<VideoMember> getData() {
        return data;
    }

    public void setData(List<VideoMember> data) {
        this.data = data;
    }

    /**
     * A Parcelable holder for three strings. The Parcel constructor and writeToParcel must list
     * the fields in the same order.
     */
    public static class VideoMember implements Parcelable {

        @Expose
        private String phone;
        @Expose
        private String relationShip;
        @Expose
        private String relationShipImageId;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRelationShip() {
            return relationShip;
        }

        public void setRelationShip(String relationShip) {
            this.relationShip = relationShip;
        }

        public String getRelationShipImageId() {
            return relationShipImageId;
        }

        public void setRelationShipImageId(String relationShipImageId) {
            this.relationShipImageId = relationShipImageId;
        }

        public VideoMember() {
        }

        /**
         * Reads phone, relationship and image id in the order writeToParcel writes them. Changing
         * one order without the other shifts each value into the wrong field.
         */
        protected VideoMember(Parcel in) {
            this.phone = in.readString();
            this.relationShip = in.readString();
            this.relationShipImageId = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because only plain strings are written and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.phone);
            dest.writeString(this.relationShip);
            dest.writeString(this.relationShipImageId);
        }

        /**
         * Android looks up a public static field with exactly this name to rebuild VideoMember
         * objects from a Parcel. newArray serves typed array reads.
         */
        public static final Creator<VideoMember> CREATOR = new Creator<VideoMember>() {
            @Override
            public VideoMember createFromParcel(Parcel source) {
                return new VideoMember(source);
            }

            @Override
            public VideoMember[] newArray(int size) {
                return new VideoMember[size];
            }
        };
    }

    public static class UuidListBean implements Parcelable {

        @Expose
        private String c;
        @Expose
        @SerializedName("openid")
        private String uuid;
        @Expose
        private String relationship;
        @Expose
        private String phone;
        /**
         * Exposed in Java only through getT and setT, not through a getter named after the field.
         */
        @Expose
        @SerializedName("time")
        private double time;
        @Expose
        private int relationship_image_id;
        @Expose
        private String option;

        public UuidListBean() {
        }


        /**
         * Reads c, uuid, relationship, phone, time, image id and option in the same order as
         * writeToParcel. The double and int use typed reads, so their sizes line up.
         */
        public UuidListBean(Parcel in) {
            this.c = in.readString();
            this.uuid = in.readString();
            this.relationship = in.readString();
            this.phone = in.readString();
            this.time = in.readDouble();
            this.relationship_image_id = in.readInt();
            this.option = in.readString();
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getT() {
            return time;
        }

        public void setT(double time) {
            this.time = time;
        }

        public int getRelationship_image_id() {
            return relationship_image_id;
        }

        public void setRelationship_image_id(int relationship_image_id) {
            this.relationship_image_id = relationship_image_id;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order and types here are the wire format for the Parcel constructor. Adding a field
         * means adding it to both, in the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.c);
            dest.writeString(this.uuid);
            dest.writeString(this.relationship);
            dest.writeString(this.phone);
            dest.writeDouble(this.time);
            dest.writeInt(this.relationship_image_id);
            dest.writeString(this.option);
        }

        public static final Parcelable.Creator<UuidListBean> CREATOR = new Parcelable.Creator<UuidListBean>() {
            @Override
            public UuidListBean createFromParcel(Parcel source) {
                return new UuidListBean(source);
            }

            @Override
            public UuidListBean[] newArray(int size) {
                return new UuidListBean[size];
            }
        };
    }


}
