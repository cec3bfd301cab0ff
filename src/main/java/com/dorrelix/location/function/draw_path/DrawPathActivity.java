package com.dorrelix.location.function.draw_path;

import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;

import com.dorrelix.location.R;
import com.dorrelix.location.function.track.BezierView;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseActivity;

import java.util.ArrayList;

/**
 * Plays a day's track over a picture of its map: the path grows through the points' screen
 * positions ("points", with the picture in Staits.shootcut); when it has arrived the screen closes
 * with the result code 2, and the caller draws the track on its map.
 */
public class DrawPathActivity extends BaseActivity implements BezierView.OnPathMoveFinishListener {

    /**
     * Only onPathMoveFinish sets this code. Leaving the screen any other way keeps Android's
     * default RESULT_CANCELED.
     */
    public static final int RESULT_PATH_DRAWN = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_draw_path);
        titlebarSetLeftFinish();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titlebarView.setTitle(title);
        }
        ImageView ivMap = findViewById(R.id.iv_draw_path_map);
        // Without a picture, the view keeps whatever the layout gives it.
        if (Staits.shootcut != null) {
            ivMap.setImageBitmap(Staits.shootcut);
        }
        ArrayList<Point> points = getIntent().getParcelableArrayListExtra("points");
        BezierView bezierView = findViewById(R.id.bv_draw_path);
        bezierView.setPointList(points);
        bezierView.setOnPathMoveFinishListener(this);
        // The duration is 300 per point, with a floor of 300 for a null or empty list. For
        // example, 20 points give 6000.
        bezierView.startAnimation(300 * (points == null ? 1 : Math.max(points.size(), 1)));
    }

    @Override
    public void onPathMoveFinish() {
        setResult(RESULT_PATH_DRAWN);
        finish();
    }
}
