/*
 * Holds a renewal reply: a video end time, a permanence flag, the payment modes offered, and the
 * renewal plans, each plan with a price, id and name. The @Expose fields map to JSON keys of the
 * same name. The outer object can cross a Parcel, but it carries only video_endtime. A copy
 * rebuilt from a Parcel therefore has null payment_mode and renewal_plan lists and video_permanent
 * 0. The two nested beans each carry all of their own fields through a Parcel.
 */
package com.midezo.deviceinfo.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class ReNewResponse extends BaseResponse implements Parcelable {


    @Expose private String video_endtime;
    @Expose private List<PaymentModeBean> payment_mode;
    @Expose private List<RenewalPlanBean> renewal_plan;
    /**
     * Left out of both toString and writeToParcel, so it shows in neither a log line nor a
     * parcelled copy.
     */
    @Expose private int video_permanent;

    @Override
    public String toString() {
        return "ReNewResponse{" +
                "video_endtime='" + video_endtime + '\'' +
                ", payment_mode=" + payment_mode +
                ", renewal_plan=" + renewal_plan +
                '}';
    }

    /**
     * The only constructor, and it reads just video_endtime, matching writeToParcel. Any field
     * later added to the Parcel must be read here in the same position.
     */
    protected ReNewResponse(Parcel in) {
        video_endtime = in.readString();
    }

    public static final Creator<ReNewResponse> CREATOR = new Creator<ReNewResponse>() {
        @Override
        public ReNewResponse createFromParcel(Parcel in) {
            return new ReNewResponse(in);
        }

        @Override
        public ReNewResponse[] newArray(int size) {
            return new ReNewResponse[size];
        }
    };

    public String getVideo_endtime() {
        return video_endtime;
    }

    public void setVideo_endtime(String video_endtime) {
        this.video_endtime = video_endtime;
    }

    public List<PaymentModeBean> getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(List<PaymentModeBean> payment_mode) {
        this.payment_mode = payment_mode;
    }

    public List<RenewalPlanBean> getRenewal_plan() {
        return renewal_plan;
    }

    public void setRenewal_plan(List<RenewalPlanBean> renewal_plan) {
        this.renewal_plan = renewal_plan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_endtime);
    }

    public static class PaymentModeBean implements Parcelable {
        @Expose private String image;
        @Expose private String type;
        @Expose private String name;

        /**
         * Reads image, type and name in the same order writeToParcel below writes them. Since all
         * three are Strings, a mismatch would silently swap values between them without any error.
         */
        protected PaymentModeBean(Parcel in) {
            image = in.readString();
            type = in.readString();
            name = in.readString();
        }

        /**
         * Android requires this field to unparcel the bean; it delegates to the protected
         * constructor.
         */
        public  static final Creator<PaymentModeBean> CREATOR = new Creator<PaymentModeBean>() {
            @Override
            public PaymentModeBean createFromParcel(Parcel in) {
                return new PaymentModeBean(in);
            }

            @Override
            public PaymentModeBean[] newArray(int size) {
                return new PaymentModeBean[size];
            }
        };

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(type);
            dest.writeString(name);
        }
    }

    /**
     * The annotation only silences an Android lint check; the class still declares its CREATOR
     * below.
     */
    @SuppressLint("ParcelCreator")
    public static class RenewalPlanBean implements Parcelable {
        /**
         * Kept as the String received, so any arithmetic on the price needs parsing by the caller.
         */
        @Expose private String price;
        @Expose private int id;
        @Expose private String name;

        /**
         * Order is price, id, name, mirroring writeToParcel. Because an int sits in the middle, a
         * reordering here would read a String slot as an int and misread all later values.
         */
        protected RenewalPlanBean(Parcel in) {
            price = in.readString();
            id = in.readInt();
            name = in.readString();
        }

        public static final Creator<RenewalPlanBean> CREATOR = new Creator<RenewalPlanBean>() {
            @Override
            public RenewalPlanBean createFromParcel(Parcel in) {
                return new RenewalPlanBean(in);
            }

            @Override
            public RenewalPlanBean[] newArray(int size) {
                return new RenewalPlanBean[size];
            }
        };

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(price);
            dest.writeInt(id);
            dest.writeString(name);
        }
    }

    public int getVideo_permanent() {
        return video_permanent;
    }

    public void setVideo_permanent(int video_permanent) {
        this.video_permanent = video_permanent;
    }
}
