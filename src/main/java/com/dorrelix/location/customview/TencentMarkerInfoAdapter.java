/*
 * Gives Tencent map markers a custom info window. It inflates the shared marker layout and shows
 * the marker's snippet in its text view.
 */
package com.dorrelix.location.customview;

import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
* @Description  腾讯marker信息
*/
public class TencentMarkerInfoAdapter implements TencentMap.InfoWindowAdapter {
    @Override
    public View getInfoWindow(Marker marker) {
        /**
         * 1.InfoWindow被点击时，会重新创建windows并且getInfoWindow/getInfoContenet方法都会被调用。
         * 2.此方法返回图片则会忽略InfoWindowAdapter#getInfoContents(Marker)，返回的图片会直接渲染到window上面，返回null则继续调用getInfoContents，返回文本View的信息。如果都返回则会返回默认window。
         */
        View infoWindow = View.inflate(MyApplication.getContext(), R.layout.module_location_item_marker_view, null);
        TextView text_content =  infoWindow.findViewById(R.id.text_content);
        // If the marker has no snippet, getSnippet gives null and the info window shows empty
        // text.
        text_content.setText(marker.getSnippet());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map uses this only when getInfoWindow returns null, which it never does here, so the
        // custom view always wins.
        return null;
    }
}
