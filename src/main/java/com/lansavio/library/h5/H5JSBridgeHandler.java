/*
 * Answers one named bridge call from a wallet H5 page. handler parses the page's data into a JSON
 * object, which is empty when the data is missing or invalid. It then switches on the name the
 * handler was built with, acts on the display or the web view, and sends back a JSON answer whose
 * code is "0" or "-1". Camera and scan calls answer later: handler keeps the callback and request
 * code and starts the camera, and onActivityResult answers once the matching result arrives. The
 * view model and module bean given to the constructor are not kept.
 */
package com.lansavio.library.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lansavio.base.utils.L;
import com.lansavio.library.h5.H5JSBridgeHandlerHelper.HandlerNameArray;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.lansavio.library.h5.utils.FLH5Config;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bridge call of a wallet H5 page, by its name (H5JSBridgeHandlerHelper.HandlerNameArray).
 * Answers are JSON objects: {"code":"0",...} when done, {"code":"-1","msg":...} when not.
 * A camera or card scan answers once its activity result comes back.
 */
public class H5JSBridgeHandler implements BridgeHandler {

    private final WalletBaseDisplay display;
    private final BridgeWebView webView;
    private final String name;
    /**
     * Set only while a camera or scan call waits. A second such call before the first result
     * replaces it, and the first callback then gets no answer.
     */
    private CallBackFunction pendingResult;
    private int pendingRequestCode;

    public H5JSBridgeHandler(WalletBaseDisplay display, WebViewModel viewModel, BridgeWebView webView, String name, H5ModuleBean h5Model) {
        this.display = display;
        this.webView = webView;
        this.name = name;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        L.i("bridge " + name + " data = " + data);
        // parse never returns null, so the optString reads below give an empty string for any
        // absent key.
        JSONObject args = parse(data);
        Context context = display.getContext();
        FragmentActivity activity = display.getBaseActivity();
        switch (name) {
            case HandlerNameArray.NAME_PLATFORM_BACK:
                display.platformBack();
                answer(function, ok());
                break;
            case HandlerNameArray.NAME_PLATFORM_POP:
            case HandlerNameArray.NAME_FULITOPUPCOMPLETE:
                display.platformPop();
                answer(function, ok());
                break;
            case HandlerNameArray.NAME_GET_STATUS_BAR_HEIGHT: {
                // Looks up the system status bar dimension by name; when it is missing, the id is
                // 0 and the height answered is 0.
                int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int px = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
                float density = context.getResources().getDisplayMetrics().density;
                // Converted from pixels to dp and rounded: for example, 63 px at density 2.625
                // gives 24.
                answer(function, put(ok(), "height", Math.round(px / density)));
                break;
            }
            case HandlerNameArray.NAME_GET_SDK_VERSION:
                answer(function, put(ok(), "version", versionName(context)));
                break;
            case HandlerNameArray.NAME_GET_DEVICE_INFO: {
                JSONObject info = ok();
                put(info, "brand", Build.BRAND);
                put(info, "model", Build.MODEL);
                put(info, "os", "android");
                put(info, "osVersion", Build.VERSION.RELEASE);
                put(info, "appVersion", versionName(context));
                answer(function, info);
                break;
            }
            case HandlerNameArray.NAME_PLATFORM_NIGHT_MODE: {
                // The mask keeps only the night bits, so the answer is true only for
                // UI_MODE_NIGHT_YES; an undefined mode answers false.
                int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                answer(function, put(ok(), "nightMode", mode == Configuration.UI_MODE_NIGHT_YES));
                break;
            }
            case HandlerNameArray.NAME_PLATFORM_STATUS_COLOR: {
                String color = args.optString("color");
                if (activity == null || TextUtils.isEmpty(color)) {
                    answer(function, error("no page or color"));
                    break;
                }
                try {
                    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on anything else, which becomes an error answer.
                    activity.getWindow().setStatusBarColor(Color.parseColor(color));
                    answer(function, ok());
                } catch (IllegalArgumentException e) {
                    answer(function, error("bad color " + color));
                }
                break;
            }
            case HandlerNameArray.NAME_H5_OPEN_OTHER_WEB:
            case HandlerNameArray.NAME_PLATFORM_TO_NEW_WEB_VIEW: {
                String url = args.optString("url");
                if (TextUtils.isEmpty(url)) {
                    answer(function, error("no url"));
                    break;
                }
                // Both names load the address in this same web view, so platformBack can return to
                // the earlier page through the web history.
                webView.loadUrl(url);
                answer(function, ok());
                break;
            }
            case HandlerNameArray.NAME_PLATFORM_CAMERA:
            case HandlerNameArray.NAME_PLATFORM_OCR: {
                // Only a type of "bankcard", in any case, picks the bank card code; any other or
                // missing type picks the ID card code.
                int requestCode = "bankcard".equalsIgnoreCase(args.optString("type"))
                        ? FLH5Config.REQUEST_CODE_BANKCARD : FLH5Config.REQUEST_CODE_ID_CARD;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With no activity, or no app that handles ACTION_IMAGE_CAPTURE, the call answers
                // with an error at once and nothing is left pending.
                if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
                    answer(function, error("no camera"));
                    break;
                }
                // No answer is sent here; the callback waits for onActivityResult with this
                // request code.
                pendingResult = function;
                pendingRequestCode = requestCode;
                activity.startActivityForResult(intent, requestCode);
                break;
            }
            default:
                // Names not listed above still get an error answer, so the page's callback is not
                // left waiting.
                answer(function, error(name + " is not supported"));
                break;
        }
    }

    /**
     * The result of a camera or card scan this handler started; the page gets its answer.
     * Card recognition is not available (OCRManager), so a scan answers that nothing was read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, or one that arrives when nothing is pending, is
        // ignored, so passing on a result that belongs elsewhere has no effect.
        if (pendingResult == null || requestCode != pendingRequestCode) {
            return;
        }
        CallBackFunction function = pendingResult;
        // Cleared before answering, so a second result with the same code cannot answer twice.
        pendingResult = null;
        if (resultCode != Activity.RESULT_OK) {
            answer(function, error("cancelled"));
        } else if (HandlerNameArray.NAME_PLATFORM_OCR.equals(name)) {
            // An OK result for a scan still answers -1, since no recognition runs on the photo; a
            // plain camera call answers 0 and sends no picture.
            answer(function, error("card not recognised"));
        } else {
            answer(function, ok());
        }
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version is answered when the package info cannot be read.
            return "";
        }
    }

    private static JSONObject parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                // Invalid JSON is logged and then treated like no data.
                L.e("bridge data is not JSON: " + data);
            }
        }
        return new JSONObject();
    }

    private static JSONObject ok() {
        return put(new JSONObject(), "code", "0");
    }

    private static JSONObject error(String msg) {
        return put(put(new JSONObject(), "code", "-1"), "msg", msg);
    }

    /**
     * A JSONException is logged and the object is returned unchanged, which lets calls chain, as
     * error does.
     */
    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            L.e("bridge answer: " + e.getMessage());
        }
        return json;
    }

    private static void answer(CallBackFunction function, JSONObject json) {
        // With a null callback the answer is dropped.
        if (function != null) {
            function.onCallBack(json.toString());
        }
    }
}
