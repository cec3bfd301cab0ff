/*
 * Banner image loader that loads each slide's image URL into the banner's ImageView with Glide.
 */
package com.sydetia.studentcard.guard.customview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.bean.SlideShowResponse;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's data list must hold SlideshowBean objects, because any other item type
        // makes this cast throw ClassCastException.
        SlideShowResponse.SlideshowBean slideshowBean = (SlideShowResponse.SlideshowBean) path;
        RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder while loading and as fallback when loading
        // fails.
        options.error(R.drawable.banner1).placeholder(R.drawable.banner1);
        Glide.with(context)
                .load(slideshowBean.getImage())
                .apply(options)
                .into(imageView);
    }
}
