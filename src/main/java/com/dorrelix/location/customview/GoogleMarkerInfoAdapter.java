/*
 * Gives Google Maps markers a custom info window. It inflates the shared marker layout and fills
 * its text view with the marker's snippet.
 */
package com.dorrelix.location.customview;

import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lk.baselibrary.MyApplication;

public class GoogleMarkerInfoAdapter  implements GoogleMap.InfoWindowAdapter {
    @Override
    public View getInfoWindow(Marker marker) {
        /**
         * 1.InfoWindow被点击时，会重新创建windows并且getInfoWindow/getInfoContenet方法都会被调用。
         * 2.此方法返回图片则会忽略InfoWindowAdapter#getInfoContents(Marker)，返回的图片会直接渲染到window上面，返回null则继续调用getInfoContents，返回文本View的信息。如果都返回则会返回默认window。
         */
        View infoWindow = View.inflate(MyApplication.getContext(), R.layout.module_location_item_marker_view, null);
        TextView text_content = (TextView) infoWindow.findViewById(R.id.text_content);
        // A marker created without a snippet gives null here, and the text view then shows empty
        // text.
        text_content.setText(marker.getSnippet());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map calls this only when getInfoWindow returns null, and getInfoWindow here always
        // returns a view.
        return null;
    }
}
