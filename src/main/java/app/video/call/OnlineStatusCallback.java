/*
 * HTTP callback that turns an online check into a boolean for the listener. A network failure
 * gives false. A JSON body whose "code" is 200 gives true. Any other code, a missing code or an
 * unparseable body gives false.
 */
package app.video.call;

import com.welmelin.video.MoonVideoSDK;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStatusCallback implements Callback {

    public final MoonVideoSDK.UserOnlineListener resultCallBack;

    public OnlineStatusCallback(AppServices controller,
                                MoonVideoSDK.UserOnlineListener resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        resultCallBack.userOnline(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String respText = response.body().string();
        try {
            JSONObject resp = new JSONObject(respText);
            // getInt throws JSONException when "code" is absent, which is caught below and
            // reported as offline. For example, {"code":200} gives true and {"code":404} gives
            // false.
            int status = resp.getInt("code");
            if (status == 200) {
                resultCallBack.userOnline(true);
                return;
            }
            resultCallBack.userOnline(false);
        } catch (JSONException e) {
            e.printStackTrace();
            resultCallBack.userOnline(false);
        }
    }
}
