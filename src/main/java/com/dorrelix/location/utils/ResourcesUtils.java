/*
 * Static helpers that read strings, arrays, drawables, bitmaps and asset text through a Context's
 * Resources. The private constructor throws, so the class is never instantiated, even by
 * reflection.
 */
package com.dorrelix.location.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class ResourcesUtils {
    /**
     * 工具类，禁止实例化
     */
    private ResourcesUtils() {
        throw new AssertionError();
    }

    @SuppressWarnings("ConstantConditions")
    public static String getAssetsTextFile(@NonNull Context context, String assetsTextFilePath) {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            // The asset is decoded with the platform default charset, and a missing asset surfaces
            // as an IOException that returns null.
            reader = new InputStreamReader(getAssets(context).open(assetsTextFilePath));
            bufferedReader = new BufferedReader(reader);

            int index = 0;
            String fileString = "";
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // Lines are rejoined with "\n", so CRLF endings become LF and a final line break
                // is dropped; an empty file returns "".
                if (index == 0) {
                    fileString = line;
                } else {
                    fileString = fileString + "\n" + line;
                }
                index++;
            }
            return fileString;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both readers are closed in finally whether reading succeeded or threw; close
            // failures are only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static BitmapDrawable getBitmapDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        // The cast throws ClassCastException when the resource is not a bitmap, such as a shape or
        // vector drawable.
        return (BitmapDrawable) context.getResources().getDrawable(drawableId);
    }

    public static String getString(@NonNull Context context, @StringRes int stringId) {
        return context.getResources().getString(stringId);
    }

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int stringArray) {
        return context.getResources().getStringArray(stringArray);
    }

    public static List<String> getStringList(@NonNull Context context, @ArrayRes int stringArray) {
        List<String> stringList = new ArrayList<>();
        // The strings are copied into a new ArrayList, so the returned list can be changed without
        // touching the resources.
        String[] strs = getStringArray(context, stringArray);
        for (String str : strs) {
            stringList.add(str);
        }
        return stringList;
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    public static Bitmap getBitmap(@NonNull Context context, @DrawableRes int drawableId) {
        // Same cast as getBitmapDrawable, so only bitmap resources work here.
        BitmapDrawable bd = (BitmapDrawable) getDrawable(context, drawableId);
        return bd.getBitmap();
    }

    public static AssetManager getAssets(@NonNull Context context) {
        return context.getResources().getAssets();
    }
}
