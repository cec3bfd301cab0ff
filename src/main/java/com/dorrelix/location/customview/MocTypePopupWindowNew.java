/*
 * Drop-down popup that lists devices in a ListView backed by MocNewItemAdapter. The constructor
 * stores the anchor and the device list, then initPop sets the width, the outside-touch behaviour
 * and the row click handling. A row tap passes its position to OnItemClickListener and closes the
 * popup. refresh swaps in a new device list. The two show methods differ only in their offsets.
 */
package com.dorrelix.location.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorrelix.location.R;
import com.dorrelix.location.function.location.MocNewItemAdapter;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 设备列表弹窗
 */

public class MocTypePopupWindowNew extends PopupWindow {
    private LayoutInflater layoutInflater;
    private ListView listView;
    private List<DeviceInfo> types;
    private MocNewItemAdapter mocItemAdapter;
    private Context context;
    private View traget;
    /**
     * While this is null, row taps are ignored and the popup stays open.
     */
    private OnItemClickListener listener;

    public MocTypePopupWindowNew(Context context, View traget, List<DeviceInfo> types) {
        this.context = context;
        this.traget = traget;
        // types must be assigned before initPop, because the adapter is built from it.
        this.types = types;
        layoutInflater = LayoutInflater.from(context);
        View layout = layoutInflater.inflate(R.layout.moc_new_popup_layout, null);
        setContentView(layout);
        initPop(layout);
    }

    public ListView getListView() {
        return listView;
    }

    private void initPop(View layout) {
        View addView = LayoutInflater.from(context).inflate(R.layout.moc_new_list_item, null);
        ImageView iv_add_device = addView.findViewById(R.id.add_device_iv);
        RoundedImageView child_round = addView.findViewById(R.id.iv_window_child);
        TextView child_text = addView.findViewById(R.id.tv_window_child);
        child_round.setVisibility(View.GONE);
        iv_add_device.setVisibility(View.VISIBLE);
        child_text.setText("添加新设备");

        mocItemAdapter = new MocNewItemAdapter(types, context);
        listView = (ListView) layout.findViewById(R.id.list_view);
        listView.setAdapter(mocItemAdapter);
        // 弹窗宽度为屏幕宽度的一半
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Half the screen width uses integer division, so 1081 px becomes 540. That value goes
        // through DisplayUtil's px-to-dip and dip-to-px conversions.
        setWidth(DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, dm.widthPixels/2)));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置popuWindow外的背景
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // dismiss runs after the callback, so the listener can still use this popup
                    // while handling the click.
                    listener.onItemClick(position);
                    dismiss();
                }
            }
        });

    }

    /**
     * The showAsDropDown overload with a gravity argument exists only from API 19, so callers need
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPosition() {
        // The offsets are converted from dp so the popup sits 10 dp right of and 20 dp below the
        // anchor on every screen density.
        int xPos = DisplayUtil.dip2px(context,10);
        int yPos = DisplayUtil.dip2px(context,20);
        showAsDropDown(traget, xPos,yPos, 5);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPositionNew() {
        // The negative x offset moves the popup 10 dp left of the anchor, with no vertical gap.
        int xPos = -DisplayUtil.dip2px(context,10);
        int yPos = DisplayUtil.dip2px(context,0);
        showAsDropDown(traget, xPos,yPos, 5);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void refresh(List<DeviceInfo> devices){
        mocItemAdapter.refresh(devices);
        // The adapter is told to redraw right after the list is swapped, so the rows show the new
        // devices.
        mocItemAdapter.notifyDataSetChanged();
    }
}
