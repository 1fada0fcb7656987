/*
 * Connects a JavaScript-driven web page to a Bluetooth helper and a camera screen by registering
 * named handlers on a BridgeWebView. The constructor stores the context and a weak reference to
 * the view. It then calls initDataMsg, which creates and initializes the BleUtlis helper before
 * calling init, so bleutils is already assigned when any handler runs. Each handler parses the
 * page's JSON payload where needed and forwards the request to bleutils or starts CameraActivity,
 * mostly replying through the bridge callback with a status string. Location and camera prompts go
 * through ZtRxPermissions and need the context to be a FragmentActivity.
 */
package com.telneria.xgz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telneria.xgz.tools.BleUtlis;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.platform.h5.pulgin.cameralibrary.CameraActivity;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5插件
 */

public class PlatformXGZPlugin {
    private String TAG = "";
    Context context;
    /**
     * Held weakly, so get() can return null once the view is collected; it is read only once,
     * during construction.
     */
    private WeakReference<BridgeWebView> webViewWeakReference;
    public BleUtlis bleutils;


    public PlatformXGZPlugin(Context context, BridgeWebView WebView) {
        this.context = context;
        this.webViewWeakReference = new WeakReference<BridgeWebView>(WebView);
        initDataMsg(webViewWeakReference);
    }

    /**
     * Runs from the constructor. The helper must be created and given the context before init
     * registers handlers, because those handlers test and call bleutils.
     */
    public void initDataMsg(WeakReference<BridgeWebView> webViewWeakReference) {
        if (webViewWeakReference != null) {
            BridgeWebView webView = webViewWeakReference.get();
            bleutils = new BleUtlis(webView);//蓝牙模块初始化
            bleutils.initBle(context);
            init(webView);


        }
    }

    /**
     * Each call registers handler names that the page must match exactly, including case. For
     * example, setBleWriteUUID starts lowercase while SetBleServiceUUID does not.
     */
    public void init(@NonNull BridgeWebView webView) {
        //从web 端接收数据
        setConnectBleName(webView);//接收蓝牙设备开头
        starBleScan(webView);//开始蓝牙扫描
        connectBleDevice(webView);//连接蓝牙设备
        sendMsgToBle(webView);//发送指令
        getBleConnectState(webView);  //获取当前蓝牙连接状态
        starXgzCamera(webView);//跳转至拍照页面
        stopBleScan(webView);//停止蓝牙扫描
        disconnectBle(webView);//断开蓝牙
        openBleSwitch(webView);//检查蓝牙是否打开
        updateBleFirm(webView);//升级蓝牙固件
        checkPermissions(webView);
        setBleServiceUUID(webView);//接收ServiceUIID
        setBleWriteUUID(webView);//接收WriteUUID
    }

    /**
     * These three handlers prompt for nothing. They reply {"code":1} at once, whatever data the
     * page sends.
     */
    private void checkPermissions(@NonNull BridgeWebView webView) {
        webView.registerHandler("permissonRequestLocation", (data, function) -> {
            function.onCallBack("{\"code\":1}");
        });
        webView.registerHandler("permissonRequestCamera", (data, function) -> {

            function.onCallBack("{\"code\":1}");
        });
        webView.registerHandler("permissonRequestBle", (data, function) -> {

            function.onCallBack("{\"code\":1}");
        });

    }

    private void updateBleFirm(@NonNull BridgeWebView webView) {
        webView.registerHandler("sendBleFile", (data, function) -> {
            if (bleutils != null) {
                bleutils.sendBleFile(data, function);
            }

        });
    }

    private void openBleSwitch(@NonNull BridgeWebView webView) {
        webView.registerHandler("OpenBleSwitch", (data, function) -> {
            if (bleutils != null) {
                // Casts the context to Activity, so a context that is not an Activity throws
                // ClassCastException here.
                bleutils.checkBluetoothStatus((Activity) context, function);
            }
        });
    }

    public void setConnectBleName(@NonNull BridgeWebView webView) {
        webView.registerHandler("SetConnectBleName", (data, function) -> {
            // Unlike starXgzCamera, there is no instanceof check here, so a context that is not a
            // FragmentActivity fails on this cast.
            FragmentActivity activity = ((FragmentActivity) context);
            new ZtRxPermissions(activity)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean gErant) throws Exception {
                            // Receives the permission result asynchronously; if it is false, the
                            // page gets the message asking it to enable location permission, and
                            // the name is not stored.
                            if (gErant) {
                                try {
                                    JSONObject jsonObj = new JSONObject(data);
                                    // getString throws JSONException when the key is missing, so
                                    // that case goes to the catch rather than the null test. For
                                    // example, {"ConnectBleName":"ABC"} stores "ABC" and replies
                                    // "success", while {} replies with the module-error text.
                                    String connectBleName = jsonObj.getString("ConnectBleName");
                                    if (connectBleName == null || bleutils == null) {
                                        function.onCallBack("蓝牙模块异常");
                                    } else {
                                        bleutils.setConnectBleName(connectBleName);
                                        function.onCallBack("success");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    function.onCallBack("蓝牙模块异常");
                                }
                            } else {
                                function.onCallBack("请开启定位权限");
                            }

                        }
                    });

        });
    }

    public void setBleServiceUUID(@NonNull BridgeWebView webView) {
        webView.registerHandler("SetBleServiceUUID", (data, function) -> {
            try {
                JSONObject jsonObj = new JSONObject(data);
                String BleServiceUUID = jsonObj.getString("BleServiceUUID");

                if (BleServiceUUID != null && bleutils != null) {
                    // Forwards the whole payload text, not the extracted value, so the helper
                    // receives {"BleServiceUUID":...} as given. The page gets no reply in either
                    // outcome.
                    bleutils.setBleServiceUUID(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void setBleWriteUUID(@NonNull BridgeWebView webView) {
        // Payload handling mirrors SetBleServiceUUID: the full JSON text is forwarded, and no
        // reply is sent.
        webView.registerHandler("setBleWriteUUID", (data, function) -> {
            try {
                JSONObject jsonObj = new JSONObject(data);
                String BleWriteUUID = jsonObj.getString("BleWriteUUID");

                if (BleWriteUUID != null && bleutils != null) {
                    bleutils.setBleWriteUUID(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * This handler and the stop, disconnect and connect handlers below ignore data and never
     * invoke the callback. Each one does nothing if bleutils is null.
     */
    public void starBleScan(@NonNull BridgeWebView webView) {
        webView.registerHandler("StarBleScan", (data, function) -> {
            if (bleutils != null) {
                bleutils.starBleScan();
            }
        });
    }

    public void stopBleScan(@NonNull BridgeWebView webView) {
        webView.registerHandler("StopBleScan", (data, function) -> {
            if (bleutils != null) {
                bleutils.stopBleScan();
            }
        });
    }

    public void disconnectBle(@NonNull BridgeWebView webView) {
        webView.registerHandler("DisconnectBle", (data, function) -> {
            if (bleutils != null) {
                bleutils.disconnectBle();
            }
        });
    }

    public void connectBleDevice(@NonNull BridgeWebView webView) {
        webView.registerHandler("ConnectBleDevice", (data, function) -> {
            if (bleutils != null) {
                bleutils.connectBleDevice();
            }
        });
    }

    public void sendMsgToBle(@NonNull BridgeWebView webView) {
        webView.registerHandler("SendMsgToBle", (data, function) -> {
            try {
                JSONObject jsonObj = new JSONObject(data);
                // A missing BleOrder key throws and is only logged, so the command is dropped
                // without any reply to the page.
                String bleOrder = jsonObj.getString("BleOrder");
                if (bleOrder != null && bleutils != null)
                    bleutils.sendMsgToBle(bleOrder);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        });
    }

    public void starXgzCamera(@NonNull BridgeWebView webView) {
        webView.registerHandler("StarXgzCamera", (data, function) -> {
            // Checks the type before casting, so a context that is not a FragmentActivity gets the
            // generic error reply instead of a crash.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                ZtRxPermissions zRxPermission = new ZtRxPermissions(activity);
                zRxPermission.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            try {
                                JSONObject jsonObj = new JSONObject(data);
                                // getInt throws for a missing or non-numeric value, which leads to
                                // the generic error reply. For example, {"mode":1,"surplusFre":3}
                                // starts the camera with extras mode=1 and surplusFre=3.
                                Integer modelIntger = jsonObj.getInt("mode");
                                Integer surplusFre = jsonObj.getInt("surplusFre");

                                if (modelIntger != null && surplusFre != null) {
                                    Activity easyActivity = ((Activity) context);
                                    Intent mIntent = new Intent(context, CameraActivity.class);
                                    mIntent.putExtra("mode",modelIntger);
                                    mIntent.putExtra("surplusFre",surplusFre);
                                    // The request code 2368 marks this launch in the hosting
                                    // activity's result callback; the photo result is handled
                                    // there, not here. The "success" reply only means the screen
                                    // was launched.
                                    easyActivity.startActivityForResult(mIntent, 2368);
                                    function.onCallBack("success");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                function.onCallBack("其他异常");
                            }

                        } else {
                            // Sent when the camera permission result is false; no screen is
                            // opened.
                            function.onCallBack("请开启照相机权限");
                        }
                    }
                });
            } else {
                function.onCallBack("其他异常");
            }

        });
    }

    public void getBleConnectState(@NonNull BridgeWebView webView) {
        webView.registerHandler("GetBleConnectState", (data, function) -> {
            Map hashMap = new HashMap();
            // Wraps the helper's state in a map that Gson serializes as {"BleConnectState":...}.
            // The reply is pushed by calling the page's BleConnectState handler with no response
            // callback, so the function passed to this handler is never answered.
            hashMap.put("BleConnectState", bleutils.getBleConnectState());
            String bleConnectState = new Gson().toJson(hashMap);
            webView.callHandler("BleConnectState",
                    bleConnectState, null);
        });

    }

}
