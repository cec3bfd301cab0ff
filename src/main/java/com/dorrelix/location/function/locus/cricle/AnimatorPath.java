package com.dorrelix.location.function.locus.cricle;

import android.graphics.Path;

/**
 * A path made of straight segments through screen points, for a path animation.
 */
public class AnimatorPath {

    private final Path path = new Path();

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    /**
     * Returns the live Path, so later moveTo and lineTo calls show in it.
     */
    public Path getPath() {
        return path;
    }
}
