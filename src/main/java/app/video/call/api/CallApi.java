package app.video.call.api;

import app.video.call.AppServices;
import app.video.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Answers an incoming call on the signalling server; the callback gets accept on success and
 * onResult(-1) on failure.
 */
public class CallApi {

    /**
     * uid, token and callId are unused; only roomId goes to the server.
     */
    public void answer(String uid, String token, String callId, String roomId, ResultCallback<Object> callback) {
        // getInstance makes a new controller when none exists, whose roomClient is then null.
        AppServices.getInstance().roomClient.answer(roomId, new ArrayList<>()).whenComplete((result, error) -> {
            if (error == null) {
                callback.accept(result);
            } else {
                callback.onResult(-1);
            }
        });
    }
}
