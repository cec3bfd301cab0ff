/*
 * Static holders for a bitmap and a point list shared by any code that touches them.
 */
package com.dorrelix.location.utils;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

public class Staits {

    public static Bitmap shootcut;
    public static ArrayList<Point> mPoints = new ArrayList<>();
}
