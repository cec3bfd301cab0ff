/*
 * Reads an auth result code (key 4) and a server time (key 10) from a response's payload map, then
 * reports success or failure to the auth manager. A code of exactly 200 marks AuthSuccess and
 * passes this handler along. Any other code marks AuthError with null.
 */
package app.net.handler;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.util.DeviceUtils2;
import app.net.session.AuthState;
import app.net.session.impl.AuthManager;
import app.protocol.message.PayloadCallback;
import app.video.call.CallManager;

import java.util.HashMap;
import java.util.Iterator;

public class AuthResponseHandler implements PayloadCallback
{
    public long serviceTime;
    public int authCode;
    public Logger2 logger = LoggerFactory.getLogger(AuthResponseHandler.class);
    /**
     * Taken once from the CallManager singleton when the handler is built. It must actually be an
     * AuthManager, or the casts in process throw ClassCastException.
     */
    public AuthState authManager = CallManager.getInstance().getAuthState();

    @Override
    public void process(HashMap<Integer, byte[]> payloads)
    {
        Iterator iterator = payloads.keySet().iterator();
        while (iterator.hasNext())
        {
            Integer key = (Integer)iterator.next();
            byte[] value = payloads.get(key);
            // Null or empty values are skipped, so the field keeps its previous value. If key 4
            // never arrives, authCode stays 0 and the result is AuthError.
            if(value != null && value.length > 0)
            switch (key.intValue())
            {
                case 4:
                    authCode = DeviceUtils2.bytesToInt(value);
                    break;
                case 10:
                    serviceTime = DeviceUtils2.bytesToLong(value);
                    break;
            }
        }
        logger.log("AuthDataResp: " + authCode);
        if(authCode == 200)
        {
            ((AuthManager)authManager).setAuthStatus(AuthState.AuthStatus.AuthSuccess, this);
        }
        else
        {
            ((AuthManager)authManager).setAuthStatus(AuthState.AuthStatus.AuthError, null);
        }
    }
}
