package com.obrenex.slvideo.utils;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.Constants;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.ui.EventType;

import org.json.JSONObject;

/**
 * This user's interactions with a video on the video server: a like (type 0), a share (type 1) or
 * a collect (type 2), done (action 1) or undone (action 0), as the host's "user_info" names the
 * user. The server answers with the video's new count (or, for a collect, the collect's id) in
 * "data"; the callback hears only a done interaction, a failure shows a toast.
 */
public class InteractiveUtils {

    public static final int TYPE_LIKE = 0;
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_COLLECT = 2;

    public interface Callback {
        void onSuccess(JSONObject data);
    }

    public static void post(LifecycleOwner owner, String objectId, int action, int type, final Callback callback) {
        final String[] user = new String[3];
        EventManager.getInstance().dispatchEvent(AppGlobals.getApplication(), EventType.USER_INFO, null, params -> {
            user[0] = params.getString(Constants.KEY_OPENID);
            user[1] = params.getString(Constants.KEY_CHANNEL);
            user[2] = params.getString(Constants.KEY_BUSINESS_LINE_ID, Constants.BUSINESS_LINE_WELFARE);
        });
        HttpManager.getInstance().postJson(VideoEnv.baseUrl + "/bnd-video/v1/interactive")
                .useBaseUrl(false)
                .addParam("objectId", objectId)
                .addParam("action", action)
                .addParam("type", type)
                .addParam("openId", user[0])
                .addParam("channel", user[1])
                .addParam("businessLineId", user[2])
                .execute(new ResponseCallbackOnUiThread<JSONObject>(owner) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        if (response.body.optInt("status") == 200) {
                            if (callback != null) {
                                callback.onSuccess(response.body);
                            }
                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        ToastUtils.showShort("操作失败，请重试");
                    }
                });
    }
}
