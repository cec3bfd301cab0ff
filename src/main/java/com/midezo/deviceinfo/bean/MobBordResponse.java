/*
 * Holds a ranking-board reply: the caller's own target, count, rank and update time, plus a list
 * of ranked entries. Each @Expose field takes its JSON key from the field name, not the getter, so
 * getUpdateTime still maps to update_time. Each RankingListBean entry can also cross a Parcel,
 * which carries its five @Expose fields in a fixed order shared by its Parcel constructor and
 * writeToParcel.
 */
package com.midezo.deviceinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class MobBordResponse extends BaseResponse {
    @Expose private int target;
    @Expose private int my_num;
    @Expose private int my_ranking;
    @Expose private long update_time;
    /**
     * Left null when the reply has no ranking_list key, so code that iterates it needs a null
     * check first.
     */
    @Expose private List<RankingListBean> ranking_list;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getMy_num() {
        return my_num;
    }

    public void setMy_num(int my_num) {
        this.my_num = my_num;
    }

    public int getMy_ranking() {
        return my_ranking;
    }

    public void setMy_ranking(int my_ranking) {
        this.my_ranking = my_ranking;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(long update_time) {
        this.update_time = update_time;
    }

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public void setRanking_list(List<RankingListBean> ranking_list) {
        this.ranking_list = ranking_list;
    }

    public static class RankingListBean implements Parcelable {
        @Expose private String imei;
        @Expose private int ranking;
        @Expose private String image;
        @Expose private int num;
        @Expose private String name;

        /**
         * writeToParcel does not write this flag and the Parcel constructor does not read it, so
         * an entry rebuilt from a Parcel always reports false here.
         */
        private boolean isLocalDevice; //自己定义的，是否本机device


        public RankingListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: imei, ranking, image, num, name. Adding
         * or reordering a field on only one side shifts every later read onto the wrong value.
         */
        protected RankingListBean(Parcel in) {
            imei = in.readString();
            ranking = in.readInt();
            image = in.readString();
            num = in.readInt();
            name = in.readString();
        }

        /**
         * Android looks up this public static field by name when unparcelling, so reading an entry
         * from a Parcel fails without it.
         */
        public static final Creator<RankingListBean> CREATOR = new Creator<RankingListBean>() {
            @Override
            public RankingListBean createFromParcel(Parcel in) {
                return new RankingListBean(in);
            }

            @Override
            public RankingListBean[] newArray(int size) {
                return new RankingListBean[size];
            }
        };

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getLocalDevice() {
            return isLocalDevice;
        }

        public void setLocalDevice(boolean localDevice) {
            isLocalDevice = localDevice;
        }

        @Override
        public int describeContents() {
            // Zero because an entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imei);
            dest.writeInt(ranking);
            dest.writeString(image);
            dest.writeInt(num);
            dest.writeString(name);
        }

        @Override
        public String toString() {
            return "RankingListBean{" +
                    "imei='" + imei + '\'' +
                    ", ranking=" + ranking +
                    ", image='" + image + '\'' +
                    ", num=" + num +
                    ", name='" + name + '\'' +
                    ", localDevice=" + isLocalDevice +
                    '}';
        }
    }
}
