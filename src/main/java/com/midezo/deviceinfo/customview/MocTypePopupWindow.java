/*
 * Popup that lists strings in a ListView and drops down under a target view. The constructor
 * inflates the layout, then initPop wires the adapter, sizes the window and installs the click
 * handler. A tapped row's index goes to the listener and the popup closes, so setListener must be
 * called before the user taps. Without a listener, a tap neither reports nor dismisses.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocItemAdapter;
import com.midezo.deviceinfo.utils.DisplayUtil;

import java.util.Arrays;

public class MocTypePopupWindow extends PopupWindow {

	private Context context;
	/**
	 * Anchor view that showPosition drops the popup under.
	 */
	private View traget;
	private LayoutInflater layoutInflater;
	private MocItemAdapter mocItemAdapter;
	private String[] types;
	private ListView listView;
	private OnItemClickListener listener;

	public MocTypePopupWindow(Context context, View traget, String[] types) {
		super();
		this.context=context;
		this.traget=traget;
		this.types=types;
	    layoutInflater=  LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.moc_popup_layout, null);

		setContentView(view);
		initPop(view);


	}
	private void initPop(View view){
		mocItemAdapter=new MocItemAdapter(Arrays.asList(types),context);
		listView = (ListView) view.findViewById(R.id.list_view);
		listView.setAdapter(mocItemAdapter);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		// Width is a quarter of the screen width in pixels, passed through px2dip and back through
		// dip2px; for a 1080 px screen, width / 4 is 270.
		this.setWidth(DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, width / 4)));

		this.setHeight(DisplayUtil.dip2px(context,250f));
		this.setOutsideTouchable(true);// 点击popup外部的区域可以取消popup
		// On older Android versions a PopupWindow only closes on an outside touch when it has a
		// background, so an empty drawable is set alongside setOutsideTouchable.
		this.setBackgroundDrawable(new BitmapDrawable());
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Dismissal sits inside the null check, so with no listener the popup stays
					// open.
					if (listener != null){
						listener.onItemClick(position);
						dismiss();
					}

				}
			});
	}
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void showPosition(){
		// The showAsDropDown overload that takes a gravity needs API 19, hence the annotation;
		// both offsets are zero.
		this.showAsDropDown(traget, DisplayUtil.dip2px(context, 0f), 0, Gravity.CENTER);
	}
	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener{
		void onItemClick(int from);
	}
}
