package com.midezo.deviceinfo.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A Picasso target that only cares about the loaded bitmap.
 */
public abstract class BaseTarget implements Target {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoadedSuccess(bitmap);
    }

    /**
     * Failures and placeholders are ignored; a subclass hears only of a loaded bitmap.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    /**
     * Picasso holds targets only weakly, so keep a strong reference to an instance until it loads.
     */
    public abstract void onBitmapLoadedSuccess(Bitmap bitmap);
}
