package com.sydetia.studentcard.guard.bean;

import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Reply of the home banner: the slides to show, each with its picture and the page it opens.
 */
public class SlideShowResponse extends BaseResponse {

    @SerializedName("data")
    private List<SlideshowBean> slideshow;

    public List<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public static class SlideshowBean {
        private String id;
        private String image;
        private String title;
        private String url;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "SlideshowBean{id='" + id + "', title='" + title + "', url='" + url + "'}";
        }
    }
}
