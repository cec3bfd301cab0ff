/*
 * View that sends every touch event to a GestureDetector built with itself as listener, and
 * overrides AbDragView's sigleClick and dragView hooks. A single tap notifies the optional
 * OnSigleClick. A drag moves the view by calling layout with shifted bounds. Each constructor
 * creates the detector, so every inflation path gets touch handling.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MyDragFrameLayout extends AbDragView{
	private Context context;
	private GestureDetector mGestureDetector;
	public MyDragFrameLayout(Context context) {
		super(context);
		this.context=context;
		mGestureDetector=new GestureDetector(context,this);
		//通过构造器中的GestureDetector类包装，就可以直接在onTouchEvent中将事件传递到GestureDetector类中去
		// 通过mGestureDetector.onTouchEvent(event);方法调用
	}

	public MyDragFrameLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		mGestureDetector=new GestureDetector(context,this);
	}

	public interface  OnSigleClick{
		void onSigleClick();
		}
	private OnSigleClick onSigleClick;

	public void setOnSigleClick(OnSigleClick onSigleClick) {
		this.onSigleClick = onSigleClick;
	}

	public MyDragFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
		mGestureDetector=new GestureDetector(context,this);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public MyDragFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context=context;
		mGestureDetector=new GestureDetector(context,this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All events go only to the detector, and its return value decides whether this view keeps
		// receiving the rest of a gesture.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	void sigleClick(MotionEvent e) {
		// The callback is optional; with none set, a tap does nothing.
		if (onSigleClick!=null){
			onSigleClick.onSigleClick();
		}
		
	}

	@Override
	void dragView(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// The offset runs from the gesture's first event e1 to the current event e2, both
			// relative to this view, rather than from the previous move; for example, a press at x
			// = 10 that is now at x = 30 shifts the view 20 px right.
			float xdistance=e2.getX()-e1.getX();
			float ydistance=e2.getY()-e1.getY();
		int left=(int)(getLeft()+xdistance);
		int right=(int)(getRight()+xdistance);
		int top=(int)(getTop()+ydistance);
		int bottom=(int)(getBottom()+ydistance);
		// Moves the view by setting its bounds directly, keeping its width and height.
		layout(left,top,right,bottom);

	}
}
