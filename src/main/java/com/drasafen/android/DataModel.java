/*
 * Each public method pairs a server path with the caller's parameter map and passes its contract
 * callback to post. post builds a form from the non-null parameters and sends it asynchronously
 * through the shared CLIENT. The reply is parsed as an Answer envelope: only code 200 counts as
 * success, and only then is the data converted to the caller's Type, either a list TypeToken or a
 * bean class. Every callback, failures included, is posted to the main looper, so screens can
 * touch their views. The parameters, including any sign, are sent exactly as the caller built
 * them.
 */
package com.drasafen.android;

import android.os.Handler;
import android.os.Looper;

import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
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
    static final String PATH_CHANNELS = "pay/channels";
    static final String PATH_CREDIT = "pay/credit";
    static final String PATH_WALLET_ACCOUNTS = "pay/wallet/accounts";
    static final String PATH_PWD_SETTLED = "pay/pwd/settled";
    static final String PATH_UNIFIED_ORDER = "pay/unifiedOrder";
    static final String PATH_QUERY = "pay/query";
    static final String PATH_VERIFY_PWD = "pay/pwd/verify";

    /**
     * Generic list types are erased at runtime, so these TypeTokens carry the full List<X> that
     * Gson needs to build element beans instead of maps.
     */
    private static final Type CHANNELS = new TypeToken<List<ChannelInfo>>() { }.getType();
    private static final Type IOUS = new TypeToken<List<IousInfoDataBean>>() { }.getType();
    private static final Type ACCOUNTS = new TypeToken<List<HYLWalletAccountBean>>() { }.getType();

    /**
     * The client is static, so every new DataModel() shares one client and its connection pool;
     * both connect and read time out after 30 seconds.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The pay server's envelope: code 200 when the call succeeded, and the call's data. */
    private static class Answer {
        /**
         * Gson fills these fields by reflection; a reply without code leaves it at 0, which counts
         * as failure.
         */
        int code;
        String msg;
        JsonElement data;
    }

    /**
     * Done serves the calls whose screens need only success and message, not the data.
     */
    private interface Done {
        void done(boolean success, String msg);
    }

    protected interface Got<T> {
        void got(boolean success, String msg, T data);
    }

    public void sendSMS(String baseUrl, Map<String, String> params, IContract.ISMSVerify view) {
        // The view always receives a fresh, empty PwdVerifykBean, whatever the server sent as
        // data; validSMS and setPayPwd do the same.
        post(baseUrl, PATH_SEND_SMS, params, (success, msg) -> view.onMsgCodeSend(success, msg, new PwdVerifykBean()));
    }

    public void validSMS(String baseUrl, Map<String, String> params, IContract.ISMSVerify view) {
        post(baseUrl, PATH_VALID_SMS, params, (success, msg) -> view.onMsgCodeValid(success, msg, new PwdVerifykBean()));
    }

    public void setPayPwd(String baseUrl, Map<String, String> params, IContract.IPWDSet view) {
        post(baseUrl, PATH_SET_PWD, params, (success, msg) -> view.onPwdSettled(success, msg, new PwdVerifykBean()));
    }

    public void getChannel(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        // The explicit type witness fixes T, which the method reference alone cannot supply.
        this.<List<ChannelInfo>>post(baseUrl, PATH_CHANNELS, params, CHANNELS, view::onGetChannelInfo);
    }

    /** The company credit lines (business code 7104 in the parameters). */
    public void getCreditChannel(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        this.<List<IousInfoDataBean>>post(baseUrl, PATH_CREDIT, params, IOUS, view::onGetIousInfo);
    }

    /** The private credit lines (7304). */
    public void getPrivateIou(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        // This uses the same path and Type as getCreditChannel and getPreCreditChannel; only the
        // parameters and the view callback differ.
        this.<List<IousInfoDataBean>>post(baseUrl, PATH_CREDIT, params, IOUS, view::onGetPrivateIousInfo);
    }

    /** The prepaid credit lines (7204). */
    public void getPreCreditChannel(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        this.<List<IousInfoDataBean>>post(baseUrl, PATH_CREDIT, params, IOUS, view::onGetPreIousInfo);
    }

    public void getWalletHYLAccountList(String baseUrl, Map<String, String> params, IContract.IWalletHYLInfo view) {
        this.<List<HYLWalletAccountBean>>post(baseUrl, PATH_WALLET_ACCOUNTS, params, ACCOUNTS, view::onGetWalletHYLInfo);
    }

    public void checkPayPwdSettled(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        this.<PayPwdSettledBean>post(baseUrl, PATH_PWD_SETTLED, params, PayPwdSettledBean.class, view::onCheckPwdSettled);
    }

    public void geUnifiedOrder(String baseUrl, Map<String, String> params, IContract.IChannel view) {
        this.<UnifiedOrderBean>post(baseUrl, PATH_UNIFIED_ORDER, params, UnifiedOrderBean.class, view::onUnifiedOrderResult);
    }

    /** Checks the pay password the keyboard page made (state "1" when it is the payer's). */
    public void veryPayPwd(String baseUrl, Map<String, String> params, IContract.IPWDVerify view) {
        this.<PwdVerifykBean>post(baseUrl, PATH_VERIFY_PWD, params, PwdVerifykBean.class, view::onVerifyPWDResult);
    }

    /** The state of a trade (by trade number, else by the merchant's order number). */
    public void queryTrade(String baseUrl, Map<String, String> params, Got<UnifiedOrderBean> got) {
        post(baseUrl, PATH_QUERY, params, UnifiedOrderBean.class, got);
    }

    private void post(String baseUrl, String path, Map<String, String> params, Done done) {
        // Data is parsed as a plain JsonElement, which accepts any JSON, and is then dropped.
        post(baseUrl, path, params, JsonElement.class, (Got<JsonElement>) (success, msg, data) -> done.done(success, msg));
    }

    /** The envelope is for the pay server's answer to a call: the data of type T when it succeeded. */
    protected <T> void post(String baseUrl, String path, Map<String, String> params, Type type, Got<T> got) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is left out of the form instead of being passed to add.
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + path;
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback gets a fixed network-error message and null data.
                main.post(() -> got.got(false, "网络异常，请稍后重试", null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Answer answer;
                T data = null;
                try {
                    // The HTTP status is not checked, so a non-2xx reply is still read as an
                    // envelope; string() reads the whole body and closes it.
                    answer = new Gson().fromJson(response.body().string(), Answer.class);
                    // Data stays null when code is not 200 or data is absent or JSON null, so a
                    // success callback can still carry null data.
                    if (answer != null && answer.code == 200 && answer.data != null && !answer.data.isJsonNull()) {
                        data = new Gson().fromJson(answer.data, type);
                    }
                } catch (JsonParseException | IOException e) {
                    // A body that cannot be read or parsed leaves answer null, which gives ok
                    // false and the fixed server-data message.
                    answer = null;
                }
                boolean ok = answer != null && answer.code == 200;
                String msg = answer == null ? "服务器数据异常" : answer.msg;
                // data is assigned inside the try, so it is not effectively final; the lambda
                // needs this final copy, as it needs ok and msg.
                T result = data;
                main.post(() -> got.got(ok, msg, result));
            }
        });
    }
}
