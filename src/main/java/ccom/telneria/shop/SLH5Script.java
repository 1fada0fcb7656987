/*
 * Gives a web page a JavaScript-callable entry point that takes payment JSON, passes it to PayUtil
 * and sends results back as script run in a BridgeWebView. The page's callback name is stored so
 * that PayUtil can reply later through getToPayCallback and invokeJsFunction. Replies run on the
 * UI thread of the Context, which must be an Activity.
 */
package ccom.telneria.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SLH5Script {


    private Context context;
    private String scripts;
    private String toPayCallback;

    public SLH5Script(Context context) {
        this.context = context;
    }

    public SLH5Script(Context context, BridgeWebView webView) {
        this.context = context;
        webViewWeakReference = new WeakReference<BridgeWebView>(webView);
    }

    /**
     * The reference is weak, so this object does not keep the web view alive; replies are skipped
     * once the view is collected.
     */
    private WeakReference<BridgeWebView> webViewWeakReference;

    @JavascriptInterface
    public void toPayCallback(String json, String callback) {
        // The callback is stored before parsing so that a later failure reply from PayUtil can
        // reach it. Unparsable JSON clears it and replies with status "0" right away.
        setToPayCallback(callback);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            setToPayCallback(null);
            invokeJsFunction(callback, generateJsonString("0", "h5参数格式不对", "{}"));
            return;
        }
        PayUtil.getInstance().pay(context, CommontUtils.getJsonHashMap(jsonObject), this);
    }


    /**
     * data is added as a string property, so "{}" arrives as the string "{}" and not as an object.
     */
    private String generateJsonString(String status, String msg, String data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("msg", msg);
        jsonObject.addProperty("data", data);
        return jsonObject.toString();
    }


    public void invokeJsFunction(final String callback, String data) {
        // Example: callback "undefined" with data {"a":1} gives
        // try{window.androidCallbackBridge({"a":1})}…; any other callback text is wrapped in
        // parentheses and called. data is inserted as raw script.
        if ("undefined".equals(callback) || "object".equals(callback)) {
            scripts = String.format("try{window.androidCallbackBridge(%s)}catch(err){alert(err)}", data);
        } else {
            scripts = String.format("try{(%s)(%s)}catch(err){alert(err)}", callback, data);
        }
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // the context-only constructor leaves no web view to call into
                if (webViewWeakReference != null && webViewWeakReference.get() != null) {
                    // evaluateJavascript exists from API 19; older versions run the script as a
                    // javascript: URL.
                    if (Build.VERSION.SDK_INT < 19) {
                        webViewWeakReference.get().loadUrl("javascript:" + scripts);
                    } else
                        webViewWeakReference.get().evaluateJavascript(scripts, null);
                }
            }
        });
    }

    public void setToPayCallback(String toPayCallback) {
        this.toPayCallback = toPayCallback;
    }

    public String getToPayCallback() {
        return toPayCallback;
    }
}
