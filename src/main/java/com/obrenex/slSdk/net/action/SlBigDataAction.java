/*
 * Reports an analytics event to the configured host. The shared instance checks the host, event id
 * and event type, turns the property map into a JSON string with Gson, and passes a flat string
 * map to HttpUtils.request with the response model class and the callback.
 */
package com.obrenex.slSdk.net.action;

import android.text.TextUtils;
import android.util.Log;

import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.model.SlUploadDataModel;
import com.obrenex.slSdk.net.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SlBigDataAction {
    private final String tag;
    private static SlBigDataAction instance;
    public SlBigDataAction() {
        this.tag = "SlBigDataAction";
    }
    public static SlBigDataAction getInstance(){
        // Locking on the class for the null check and creation means concurrent first callers get
        // one instance.
        synchronized (SlBigDataAction.class) {
            if (instance == null) {
                instance = new SlBigDataAction();
            }
            return instance;
        }
    }
    /**
     *
     * @param callback 请求回调
     * @param eventId 事件ID
     * @param eventDesc 事件描述
     * @param eventType 事件类型
     * @param deviceId 设备ID
     * @param properties 键值对
     */
    public void reportEvent(String eventId,String eventType,String eventDesc,String deviceId, Map<String,Object> properties, String callback) {
         // The host is read again on each call, so a later host change still applies; a missing
         // host only logs.
         String host = SlHttpConfig.getInstance().getHost();
         if(TextUtils.isEmpty(host)) {
             Log.e(tag,"HOST 不能为空!");
             return;
         }
         if(TextUtils.isEmpty(eventId)){
             Log.e(tag,"eventId 不能为空!");
             return;
         }
        if(TextUtils.isEmpty(eventType)){
            Log.e(tag,"eventType 不能为空!");
            return;
        }
         // A null properties map becomes the JSON text null; eventDesc and deviceId are not
         // checked.
         String propertyJson = new Gson().toJson(properties);
         Map<String,String> params = new HashMap<>();
         params.put("eventId",eventId);
         params.put("eventType",eventType);
         params.put("eventDesc",eventDesc);
         params.put("deviceId",deviceId);
         params.put("propertyList",propertyJson);
         HttpUtils.request(SlUploadDataModel.class,host,params,callback);
    }

}
