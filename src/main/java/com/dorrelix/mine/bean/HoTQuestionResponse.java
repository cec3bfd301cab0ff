package com.dorrelix.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/**
 * The hot questions, or the questions of one category: title and HTML answer.
 */
public class HoTQuestionResponse extends BaseResponse {
    private ArrayList<TitlesBean> titles;

    public ArrayList<TitlesBean> getTitles() {
        return titles;
    }

    public static class TitlesBean implements Parcelable {
        private String title;
        private String content;

        /**
         * Reads in the same order writeToParcel writes: title, then content. Keep both orders in
         * step, or the title and the answer swap.
         */
        protected TitlesBean(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            // 0: the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        /**
         * Parcelable requires this public static field, named CREATOR, to rebuild instances from a
         * parcel.
         */
        public static final Creator<TitlesBean> CREATOR = new Creator<TitlesBean>() {
            @Override
            public TitlesBean createFromParcel(Parcel in) {
                return new TitlesBean(in);
            }

            @Override
            public TitlesBean[] newArray(int size) {
                return new TitlesBean[size];
            }
        };
    }
}
