/*
 * Sends an attendance sign-in and a future-code request. appSign posts the caller's fields with
 * dataSource "APP" and the cached employeeCode and companyCode, and adds signCode. getSignCode
 * builds signCode from those same fields: sort the keys, drop empty values, join them as JSON-like
 * text, prefix a fixed key, take the MD5 and lowercase it. Both requests read
 * ApplicationCache.getUserCenterInfo() fields directly, so user info must be loaded first.
 */
package com.telneria.attendance.model;

import android.util.Log;

import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.mvp.contract.IAppSignContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AppSignModel implements IAppSignContract.IModel {

    @Override
    public void appSign(String isSignScope, String signLongitude, String signLatitude, String signAddress, String deviceCode, String deviceType, String signIp, String photoUrl,String  assessmentRecordCode, RxCallBack<Daka> callBack) {
        // The fields here must match getSignCode's map key for key, or the signature will not
        // cover exactly the values sent.
        RequestBody body = RxMapBuild.created()
                .put("isSignScope", isSignScope)
                .put("assessmentRecordCode", assessmentRecordCode)
                .put("signLongitude", signLongitude)
                .put("signLatitude", signLatitude)
                .put("signAddress", signAddress)
                .put("deviceType", deviceType)
                .put("deviceCode", deviceCode)
                .put("dataSource", "APP")
                .put("signIp", signIp)
                .put("photoUrl", photoUrl)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("signCode", getSignCode(isSignScope,signLongitude,signLatitude,signAddress,deviceCode,deviceType,signIp,photoUrl,assessmentRecordCode))
                .buildRequestBody("appSign");
        RetrofitClient.getInstance().postAsync(Daka.class, AttendanceHttpConfig.appSign(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getFutureCode(String url, RxCallBack<Object> callBack) {
        String appId="YOUR_APP_ID";
        // The payload is a JSON string nested inside the body's single value field, shaped like
        // {"appid":"…","customId":"<employeeCode>"}.
        String datajson="{\"appid\":\""+appId+"\",\"customId\":\"" + ApplicationCache.getUserCenterInfo().employeeCode+ "\"}";
        RequestBody body = RxMapBuild.created()
                .put("value", datajson)
                .buildRequestBody("getFutureCode");
        // The endpoint comes from the caller, not AttendanceHttpConfig, and the response is parsed
        // as a plain Object.
        RetrofitClient.getInstance().postAsync(Object.class, url, body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 签名: 参数按键名排序拼成 json, 前置密钥后取 md5 小写
     */
    private static String getSignCode(String isSignScope, String signLongitude, String signLatitude,
                                      String signAddress, String deviceCode, String deviceType,
                                      String signIp,String photoUrl,String assessmentRecordCode) {

        Map<String,String> signParams=new HashMap<String,String>();
        signParams.put("isSignScope",isSignScope);
        signParams.put("assessmentRecordCode",assessmentRecordCode);

        signParams.put("signLongitude",signLongitude);
        signParams.put("signLatitude",signLatitude);
        signParams.put("signAddress",signAddress);
        signParams.put("deviceType",deviceType);
        signParams.put("deviceCode",deviceCode);
        signParams.put("dataSource","APP" );
        signParams.put("signIp",signIp);
        signParams.put("photoUrl",photoUrl);
        signParams.put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode);
        signParams.put("companyCode", ApplicationCache.getUserCenterInfo().companyCode);

        final String KEY = "YOUR_SIGN_KEY";
        // Built from the map, so it is independent of the body's field order; getSignJson sorts
        // the keys.
        String signJson = getSignJson(signParams);
        Log.e("AppSignModel","@@...xqf...signJson = "+signJson);
        // getMD5Value returns uppercase hex, so it is lowercased here to give 32 lowercase hex
        // characters.
        String v = getMD5Value(KEY + signJson).toLowerCase();
        Log.e("AppSignModel","@@...xqf...signCode = "+v);
        return v;
    }

    /**
     * 对象转json
     *
     * @param params
     * @return
     */
    private static String getSignJson(Map<String, String> params) {
        try {
            // Sorted with String.compareTo, so the keys run assessmentRecordCode, companyCode,
            // dataSource, deviceCode, deviceType, employeeCode, isSignScope, photoUrl,
            // signAddress, signIp, signLatitude, signLongitude.
            List<Map.Entry<String, String>> aList = new ArrayList<Map.Entry<String, String>>(params.entrySet());
            Collections.sort(aList, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().toString().compareTo(o2.getKey());
                }
            });

            StringBuilder sb = new StringBuilder();
            sb.append("{");
            for (int i = 0; i < aList.size(); i++) {
                String key = aList.get(i).getKey();
                String value = aList.get(i).getValue();
                // A null or empty value drops its key as well; for example, an empty photoUrl does
                // not appear in the signed text.
                if (value == null || value.isEmpty()){
                    continue;
                }
                // The comma is decided by index, so when the last sorted entry is skipped (say
                // signLongitude is empty), the entry before it still ends with a comma; the check
                // after the loop removes it.
                if (i < aList.size() - 1) {
                    sb.append("\"" + key + "\":\"" + value + "\",");
                } else {
                    sb.append("\"" + key + "\":\"" + value + "\"");
                }
            }
            // If every value is empty, sb is just "{", nothing is trimmed, and the result is "{}".
            if (sb.charAt(sb.length() - 1) == ',') sb.setLength(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        } catch (Exception e) {

        }
        // Reached only after an exception; getSignCode then concatenates this null, hashing the
        // key followed by the text "null".
        return null;
    }


    private static  String getMD5Value(String sSecret) {
        try {
            // getBytes uses the platform default charset, UTF-8 on Android, which decides the
            // digest for non-ASCII addresses.
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            byte[] b = bmd5.digest();// 加密
            // Signum 1 keeps the 16-byte digest non-negative, and %032x restores leading zeros
            // that BigInteger drops; a digest starting with byte 0x0a would otherwise print 31
            // characters.
            BigInteger bi1 = new BigInteger(1, b);
            return String.format("%032x", bi1).toUpperCase();
        } catch (Exception e) {
            // Wraps any checked exception as unchecked, so the failure propagates out of appSign.
            throw new RuntimeException(e);
        }
    }
}
