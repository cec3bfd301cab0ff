/*
 * Full-screen image viewer that uses Picasso to load either a URL string or a content Uri into a
 * zoomable TouchImageView, and closes on tap. Callers launch it through one of the two newIntent
 * overloads. onCreate prefers the URL extra and falls back to the Uri. picasso is an injected
 * field set through daggerInit(), so it must be filled before onCreate issues the load.
 */
package com.lk.chatlibrary.activities.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.iwf.photopicker.widget.TouchImageView;

public class PhotoPickerActivity extends RxBaseActivity {
    /**
     * Intent extra keys shared by onCreate and the newIntent overloads.
     */
    private static String URI = "URI";
    private static String URL = "URL";
    @BindView(R2.id.photo_picker_iv)
    TouchImageView pick_img;
    @Inject
    Picasso picasso;
    @Inject
    LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_photo_picker);

        StatusBarUtil.immersive(this);

        String url = getIntent().getStringExtra(URL);
        Uri uri = getIntent().getParcelableExtra(URI);

        // A URL that is null or empty falls back to the Uri. When neither extra is set, load
        // receives a null Uri.
        if (TextUtils.isEmpty(url)) {
            picasso.load(uri).into(pick_img);
        } else {
            picasso.load(url).into(pick_img);
        }
    }

    @Override
    public void daggerInit() {
        // Passes this activity to the module as its LifecycleProvider, so the injected
        // lifecycleProvider field is the activity itself.
        DaggerPhotoPickerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .photoPickerModule(new PhotoPickerModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R2.id.photo_picker_iv)
    void img_click() {
        finish();
    }

    @Override
    public void titleInit() {
    }

    /**
     * Uri overload: the Uri travels as a Parcelable extra and leaves URL unset, so onCreate takes
     * the Uri branch.
     */
    public static void newIntent(Context context, Activity activity, Uri uri) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URI, uri);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }

    /**
     * String overload. A literal null argument cannot choose between the two overloads and fails
     * to compile without a cast.
     */
    public static void newIntent(Context context, Activity activity,String url){
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }
}
