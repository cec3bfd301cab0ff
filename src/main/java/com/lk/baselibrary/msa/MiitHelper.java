/*
 * Obtains the device OAID through the Mdid SDK and hands it to a caller-supplied AppIdsUpdater.
 * getDeviceIds starts the SDK through MdidSdkHelper. When the returned code is one of five listed
 * values, it records on MyApplication that OAID is unsupported. The SDK reports back through
 * OnSupport, which reads the OAID, shuts the supplier down and passes the value on.
 */
package com.lk.baselibrary.msa;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.lk.baselibrary.MyApplication;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    public MiitHelper(AppIdsUpdater listener)
    {
        _listener = listener;
    }

    public  void getDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();
        //Call the SDK via reflection
        int nres = CallFromReflect(cxt);
        long timeCost = System.currentTimeMillis() - timeStart;

        // SDK init error codes: OAID is not available
        if (nres == 1008612){
            MyApplication.setIsSupportOaid(false);
        }else if (nres == 1008613){
            MyApplication.setIsSupportOaid(false);
        }else if (nres == 1008611){
            MyApplication.setIsSupportOaid(false);
        }else if (nres == 1008614){
            MyApplication.setIsSupportOaid(false);
        }else if (nres == 1008615){
            MyApplication.setIsSupportOaid(false);
        }
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres));

    }



    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);

    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns here without notifying the listener.
        if (_supplier == null) {
            return;
        }

        String oaid =  _supplier.getOAID();

        _supplier.shutDown();

        // With no listener, the OAID is still read and the supplier shut down, but the value is
        // dropped.
        if (this._listener != null)
            _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater
    {
        void OnIdsAvalid(@NonNull String oaid);
    }
}
