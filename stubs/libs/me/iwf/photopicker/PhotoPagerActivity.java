/*
 * Stand-in for PhotoPicker's PhotoPagerActivity (me.iwf.photopicker), which no registry serves:
 * shows the photos handed in ("photos" URLs, with "current_photo_time" and "current_photo_id"),
 * one at a time from "current_item"; tapping a photo shows the next one. Its delete button ends
 * the screen with the shown photo's id as "SELECTED_PHOTOS".
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {

    private ArrayList<String> photos;
    private ArrayList<String> times;
    private ArrayList<String> ids;
    private int current;
    private ImageView image;
    private TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra("photos");
        times = getIntent().getStringArrayListExtra("current_photo_time");
        ids = getIntent().getStringArrayListExtra("current_photo_id");
        current = Math.max(0, getIntent().getIntExtra("current_item", 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        time = new TextView(this);
        image = new ImageView(this);
        image.setOnClickListener(v -> show((current + 1) % photos.size()));
        Button delete = new Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(PhotoPicker.KEY_SELECTED_PHOTOS, ids == null ? null : ids.get(current)));
            finish();
        });
        root.addView(time);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(delete);
        setContentView(root);
        if (photos != null && !photos.isEmpty()) {
            show(Math.min(current, photos.size() - 1));
        }
    }

    private void show(int index) {
        current = index;
        time.setText(times == null ? "" : times.get(index));
        Picasso.with(this).load(photos.get(index)).into(image);
    }
}
