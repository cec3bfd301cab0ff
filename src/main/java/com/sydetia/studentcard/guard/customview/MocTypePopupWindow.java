/*
 * Dropdown popup that lists the user's devices under a fixed "add new device" header row. The
 * constructor inflates the content and initPop builds the list, so showPosition can be called
 * right after construction. Item clicks go to an optional listener, and refresh swaps in a new
 * device list while the popup is alive.
 */
package com.sydetia.studentcard.guard.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.adapters.MocItemAdapter;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.dao.DeviceInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MocTypePopupWindow extends PopupWindow {
    private Context context;
    private LayoutInflater layoutInflater;
    private View traget;//依赖的view
    private ListView listView;
    private List<DeviceInfo> types;
    private MocItemAdapter mocItemAdapter;

    public MocTypePopupWindow(Context context, View traget, List<DeviceInfo>
            types) {
        this.context = context;
        this.traget = traget;
        this.types = types;
        layoutInflater = LayoutInflater.from(context);
        // The content is inflated without a parent because the PopupWindow supplies its own
        // container.
        View popUpWindowView = layoutInflater.inflate(R.layout.moc_popup_layout, null);
        setContentView(popUpWindowView);
        initPop(popUpWindowView);

    }

    public ListView getListView() {
        return listView;
    }

    private void initPop(View popUpWindowView) {
        // The header reuses the device row layout: it hides the avatar and shows the add icon and
        // label instead.
        View header = LayoutInflater.from(context).inflate(R.layout.moc_list_item, null);
        ImageView iv_add_device = (ImageView) header.findViewById(R.id.add_device_iv);
        RoundedImageView iv_window_child = (RoundedImageView) header.findViewById(R.id.iv_window_child);
        TextView tv_window_child = (TextView) header.findViewById(R.id.tv_window_child);
        //设置header
        iv_window_child.setVisibility(View.GONE);
        iv_add_device.setVisibility(View.VISIBLE);
        iv_add_device.setImageResource(R.drawable.icon_add_watch);
        tv_window_child.setText(R.string.add_new_device);

        mocItemAdapter = new MocItemAdapter(types, context);

        listView = (ListView) popUpWindowView.findViewById(R.id.list_view);
        // The header is added before the adapter is set, which older ListView versions require.
        // The header also occupies position 0.
        listView.addHeaderView(header);
        listView.setAdapter(mocItemAdapter);
        WindowManager wm = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Takes half the screen width in pixels and converts it to dp and back, so the result is
        // about half the screen width, subject to rounding.
        setWidth(DisplayUtil.dip2px(context, DisplayUtil.px2dip(context, displayMetrics.widthPixels / 2)));
        setHeight(DisplayUtil.dip2px(context, 250));
        setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position includes the header, so 0 means "add new device" and device i
                // arrives as i + 1. With no listener set, a click neither reports nor dismisses.
                if (listener != null) {
                    listener.onItemClick(position);
                    dismiss();
                }
            }
        });

    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPosition(){
        // Drops below traget, aligned to its end edge, shifted 10dp horizontally and raised 10dp.
        // This overload needs API 19.
        showAsDropDown(traget, DisplayUtil.dip2px(context, 10), -DisplayUtil.dip2px(context, 10), Gravity.END);

    }
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<DeviceInfo> deviceInfoList){
        // The adapter is given the new list first and then told to redraw. Without
        // notifyDataSetChanged the visible rows would keep the old data.
        this.mocItemAdapter.refresh(deviceInfoList);
        mocItemAdapter.notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
