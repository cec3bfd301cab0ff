/*
 * Generated ButterKnife binding that finds the tv_wifiname TextView in a WifiAdapter.Holder's item
 * view and stores it in tvWifi. unbind() clears that field and the held target.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class WifiAdapter$Holder_ViewBinding implements Unbinder {
	private WifiAdapter.Holder target;

	@UiThread
	public WifiAdapter$Holder_ViewBinding(WifiAdapter.Holder target,
			View source) {
		this.target = target;

		// findRequiredViewAsType fails at bind time if the item layout lacks tv_wifiname or it is
		// not a TextView, naming the field in the message.
		target.tvWifi = Utils.findRequiredViewAsType(source,
				R.id.tv_wifiname, "field 'tvWifi'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WifiAdapter.Holder target = this.target;
		// A second unbind on the same binding throws, because target was already set to null by
		// the first.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvWifi = null;
	}
}
