package com.drasafen.android;

import android.os.Handler;
import android.os.Looper;

import com.drasafen.android.beans.PwdVerifykBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The pay server's calls (signed form posts to the charge's base URL); each answer goes to the
 * screen's contract callback on the main thread: success, the server's message, and the data.
 */
public class DataModel {

    static final String PATH_SEND_SMS = "pay/pwd/sendSms";
    static final String PATH_VALID_SMS = "pay/pwd/validSms";
    static final String PATH_SET_PWD = "pay/pwd/set";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The pay server's envelope: code 200 when the call succeeded. */
    private static class Answer {
        int code;
        String msg;
    }

    private interface Done {
        void done(boolean success, String msg);
    }

    public void sendSMS(String baseUrl, Map<String, String> params, IContract.ISMSVerify view) {
        post(baseUrl, PATH_SEND_SMS, params, (success, msg) -> view.onMsgCodeSend(success, msg, new PwdVerifykBean()));
    }

    public void validSMS(String baseUrl, Map<String, String> params, IContract.ISMSVerify view) {
        post(baseUrl, PATH_VALID_SMS, params, (success, msg) -> view.onMsgCodeValid(success, msg, new PwdVerifykBean()));
    }

    public void setPayPwd(String baseUrl, Map<String, String> params, IContract.IPWDSet view) {
        post(baseUrl, PATH_SET_PWD, params, (success, msg) -> view.onPwdSettled(success, msg, new PwdVerifykBean()));
    }

    private void post(String baseUrl, String path, Map<String, String> params, Done done) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + path;
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> done.done(false, "网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Answer answer;
                try {
                    answer = new Gson().fromJson(response.body().string(), Answer.class);
                } catch (JsonSyntaxException e) {
                    answer = null;
                }
                boolean ok = answer != null && answer.code == 200;
                String msg = answer == null ? "服务器数据异常" : answer.msg;
                main.post(() -> done.done(ok, msg));
            }
        });
    }
}
