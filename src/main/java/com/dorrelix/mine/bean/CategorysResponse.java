package com.dorrelix.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The help categories.
 */
public class CategorysResponse extends BaseResponse {
    private List<CategorysBean> categorys;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public static class CategorysBean implements Parcelable {
        private String category;
        private String categoryid;

        /**
         * Reads fields in the order writeToParcel writes them: category, then categoryid. Changing
         * one order without the other swaps the two values.
         */
        protected CategorysBean(Parcel in) {
            category = in.readString();
            categoryid = in.readString();
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryid() {
            return categoryid;
        }

        @Override
        public int describeContents() {
            // 0: the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeString(categoryid);
        }

        /**
         * Parcelable requires this public static field, named CREATOR, to rebuild instances from a
         * parcel.
         */
        public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
            @Override
            public CategorysBean createFromParcel(Parcel in) {
                return new CategorysBean(in);
            }

            @Override
            public CategorysBean[] newArray(int size) {
                return new CategorysBean[size];
            }
        };
    }
}
