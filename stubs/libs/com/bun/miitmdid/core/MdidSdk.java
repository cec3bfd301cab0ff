/* Stand-in for the MSA OAID SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.supplier.IdSupplier;

import java.util.UUID;

/**
 * Reads the device's anonymous id (OAID). This device has no vendor id service, so the id is made
 * once and kept; it is handed to the listener later on the main thread, as the SDK does.
 */
public class MdidSdk {

    /** The SDK's "init succeeded, result follows in OnSupport" code. */
    public static final int INIT_OK = 0;

    public int InitSdk(Context context, final IIdentifierListener listener) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String id = sp.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("oaid", id).apply();
        }
        final String oaid = id;
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, new IdSupplier() {
            private boolean open = true;

            @Override
            public String getOAID() {
                return open ? oaid : "";
            }

            @Override
            public void shutDown() {
                open = false;
            }
        }));
        return INIT_OK;
    }
}
