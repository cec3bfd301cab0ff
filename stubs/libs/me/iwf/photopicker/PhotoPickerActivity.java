/*
 * Part of the PhotoPicker stand-in (see PhotoPicker): a grid of the gallery's photos, newest
 * first, with a camera tile in front when asked. A tap selects a photo (with a count of one it
 * returns at once); "Done" returns the selected paths.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    private static final int TAKE_PHOTO = 1;
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showCamera;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
        showCamera = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Tiles());
        grid.setOnItemClickListener((parent, view, position, id) -> onTile(position));
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(selected));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        updateDone();
    }

    private void onTile(int position) {
        if (showCamera && position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
            return;
        }
        String path = photos.get(position - (showCamera ? 1 : 0));
        if (maxCount == 1) {
            selected.clear();
            selected.add(path);
            finishWith(selected);
        } else if (!selected.remove(path) && selected.size() < maxCount) {
            selected.add(path);
        }
        updateDone();
    }

    private void updateDone() {
        done.setText("Done (" + selected.size() + "/" + maxCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        finish();
    }

    /** The camera hands back a small picture; it is saved to a file whose path is returned. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || picture == null) {
            return;
        }
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        finishWith(paths);
    }

    private class Tiles extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView tile = convertView != null ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
            tile.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (showCamera && position == 0) {
                tile.setImageResource(android.R.drawable.ic_menu_camera);
                return tile;
            }
            String path = photos.get(position - (showCamera ? 1 : 0));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            tile.setImageBitmap(BitmapFactory.decodeFile(path, options));
            tile.setAlpha(selected.contains(path) ? 0.5f : 1f);
            return tile;
        }
    }
}
