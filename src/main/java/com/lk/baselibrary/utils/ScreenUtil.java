/*
 * Reads display metrics to convert between dp and px, report the screen size and scale font sizes
 * by screen height. init caches width and height in static fields, while the other methods query
 * the display on each call.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lk.baselibrary.MyApplication;

public class ScreenUtil {

	/**
	 * These 720x1280 defaults stay in effect until init is called with a non-null activity.
	 */
	public static int screenWidth = 720;
	public static int screenHeight = 1280;

	public static void init(Activity activity) {
		if (activity == null){
			return;
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * dp转px
	 *
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static float dpToPx(Context context, float pxValue) {

		if (context == null) {
			// A null context yields -1 instead of a converted value.
			return -1;
		}
		float scale = context.getResources().getDisplayMetrics().density;
		// For example, 10 dp at density 2.0 gives 20 px.
		return pxValue * scale;
	}

	/**
	 * px转dp
	 *
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static float pxToDp(Context context, float pxValue) {
		if (context == null) {
			return -1;
		}
		float scale = context.getResources().getDisplayMetrics().density;
		return pxValue / scale;
	}


	/**
	 * dip转换px
	 *
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static float dpToPxInt(Context context, float dpValue) {
		// Rounds by adding 0.5 and truncating, e.g. 20.6 px becomes 21, and a null context's -1
		// becomes 0. The int is returned widened to float.
		return (int) (dpToPx(context, dpValue) + 0.5f);
	}

	/**
	 * px转换dip
	 *
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static float pxToDpCeilInt(Context context, float pxValue) {
		// Uses the same rounding on the dp result, so 15.4 dp becomes 15 and 15.5 becomes 16.
		return (int) (pxToDp(context, pxValue) + 0.5f);
	}
	/**
	 * 获得设备屏幕的宽度和高度
	 * @param context
	 * @return
	 */
	public static int[] getDeviceWH(Context context) {
		// Returns {width, height} in pixels for the default display of the given context's window
		// manager.
		int[] wh = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		//获取屏幕信息
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;

		int screenHeight = dm.heightPixels;
		wh[0] = screenWidth;
		wh[1] = screenHeight;
		return wh;
	}

	public static void getDensity(Activity activity){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float density = displayMetrics.density;
		int densityDPI = displayMetrics.densityDpi;
		float xdpi = displayMetrics.xdpi;
		float ydpi = displayMetrics.ydpi;
		// Only logs density and densityDpi, and returns nothing.
		LogUtil.e("DisplayMetrics","density="+density+"; densityDPI="+densityDPI);
	}

	/**
	 *   获取手机的宽
	 */
	public static int getPhoneWidth(Context context){
		WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 *   获取手机的高
	 */
	public static int getPhoneHeight(Context context){
		WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}


	/**
	 * 根据分辨率返回字体大小
	 * @param
	 * @return
	 */
	public  static int getfontsize(Context context,int size) {

		DisplayMetrics dm = new DisplayMetrics();

		//获取屏幕信息

		WindowManager wm = (WindowManager) context

				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		// Scales size linearly against a 1280 px reference height, e.g. size 20 on a 1920 px tall
		// screen gives 30, with the product truncated to int.
		return (int)((float) size*dm.heightPixels/1280f);

	}


}
