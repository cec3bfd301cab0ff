/*
 * An ITCallBack whose success and error callbacks both do nothing, for callers that need no
 * outcome.
 */
package app.video.callback;

import com.welmelin.video.callback.ITCallBack;

public class EmptyCallBack implements ITCallBack{
    @Override
    public void onError(int errorCode, String err) {

    }

    @Override
    public void onSuccess() {

    }
}
