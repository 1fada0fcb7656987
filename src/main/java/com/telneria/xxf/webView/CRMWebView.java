/*
 * Bridge web view that installs its own web client and registers a JavaScript handler named
 * platformPutChannel. init() creates the CRMBridgeWebViewClient, sets it as the web client and
 * then registers the handlers, so setClientCallback can only forward a callback to that client
 * once init() has run. Activity results arrive from the hosting fragment, and each one is passed
 * on to the superclass after this class has checked for its own request code.
 */
package com.telneria.xxf.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telneria.xxf.webView.callback.CRMBridgeWebClientCallback;
import com.telneria.xxf.webView.client.CRMBridgeWebViewClient;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.h5.pulgin.ui.XwlBridgeWebView;

import java.util.Map;

public class CRMWebView extends XwlBridgeWebView {

    public static final int QUEST_CODE_QRCODE = 4001;

    private CRMBridgeWebViewClient mCRMBridgeWebViewClient;

    private CallBackFunction mQrCodeCallback;

    public CRMWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        mCRMBridgeWebViewClient = new CRMBridgeWebViewClient(this);
        setWebViewClient(mCRMBridgeWebViewClient);

        initRegisterHandlers();
    }

    public CRMWebView(Context context) {
        this(context,null);
    }

    public CRMWebView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * A null callback is ignored, so any callback already set on the client stays in place.
     */
    public void setClientCallback(CRMBridgeWebClientCallback clientCallback){
        if(clientCallback != null){
            mCRMBridgeWebViewClient.setClientCallback(clientCallback);
        }
    }

    private void initRegisterHandlers() {
       final Context context = this.getContext();


        // Replies "true" when the JSON payload has a non-empty channelCode and "false" otherwise;
        // for example {"channelCode":"A1"} gives "true", while {} or a payload that parses to a
        // null map gives "false".
        registerHandler("platformPutChannel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson=new Gson();
                Map<String,Object> map= gson.fromJson(data,new TypeToken<Map<String,Object>>(){}.getType());
                String channelCode=null;
                if(map!=null){
                    channelCode=(String) map.get("channelCode");
                }

                function.onCallBack(String.valueOf(!TextUtils.isEmpty(channelCode)));
            }
        });




    }




    /**
     * Only a RESULT_OK for request code 4001 with non-null data reaches the held callback, which
     * receives the result_string extra; every result is still passed to super afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == QUEST_CODE_QRCODE) {
                if (data != null) {
                    String result = data.getStringExtra("result_string");
                    if (mQrCodeCallback != null) {
                        mQrCodeCallback.onCallBack(result);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
