/*
 * Pairs a photo string with a Double time stamp and sorts photos newest first.
 */
package com.midezo.deviceinfo.bean;

import androidx.annotation.NonNull;

/*
 * @des 照片对象
 * */
public class Photo implements Comparable<Photo> {

    private String mPhoto;
    private Double mStamp;

    public Photo(String photo, Double stamp) {
        mPhoto = photo;
        mStamp = stamp;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String photo) {
        mPhoto = photo;
    }

    public Double getStamp() {
        return mStamp;
    }

    public void setStamp(Double stamp) {
        mStamp = stamp;
    }

    /**
     * Returns -1 when this stamp is larger, so with 9.0 and 4.0 the 9.0 photo sorts first. A null
     * stamp on either side throws NullPointerException on unboxing.
     */
    @Override
    public int compareTo(@NonNull Photo photo) {
        if (mStamp > photo.getStamp()) {
            return -1;
        } else if (mStamp < photo.getStamp()) {
            return 1;
        } else {
            return 0;
        }
    }
}
