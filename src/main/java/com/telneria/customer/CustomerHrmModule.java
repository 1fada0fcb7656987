/*
 * Exposes methods to React Native under the name "CustomerHrmModule", which open host-app screens
 * or report state by calling classes in com.telneria.core through reflection. Each method looks up
 * a class by name, creates an instance with its no-arg constructor and invokes a method by
 * signature. Any failure is caught and logged, so a missing class or method only produces a log
 * line. Two static fields carry state between calls: getSelectStatus stores userId for
 * CustomerHrmSwitchTags, and CustomerHrmSwitchTags remembers the last non-null seekerIds.
 */
package com.telneria.customer;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;

public class CustomerHrmModule extends ReactContextBaseJavaModule {
    public CustomerHrmModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @Override
    public String getName() {
        return "CustomerHrmModule";
    }

    @ReactMethod
    public void startJobDetailActivity(String positionId){
        try {
            Class clazz = Class.forName("com.telneria.core.ui.job.activity.job.JobDetailActivity");
            Method jobDetail = clazz.getMethod("startJobDetailActivity", new Class[]{String.class});
            jobDetail.setAccessible(true);
            jobDetail.invoke(clazz.newInstance(), new Object[]{positionId});
        } catch(Exception e) {
            Log.i("调用：" ,"职位详情出错");
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void exchangePhone(String msg, int code){
        // Any non-zero code becomes 1 (for example, 5 becomes 1 and 0 stays 0), typed long to
        // match the (String, long) signature looked up below.
        long codeStatus = code ==0 ? 0 : 1;
        try {
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method exchangePhone = clazz.getMethod("exchangePhone", new Class[]{String.class ,long.class});
            exchangePhone.setAccessible(true);
            exchangePhone.invoke(clazz.newInstance(), new Object[]{msg,codeStatus});
        } catch(Exception e) {
            Log.i("调用：" ,"更新手机状态失败");
            e.printStackTrace();
        }
    }
    @ReactMethod
    public void CustomerHrmJumpToResumeDetails(String resumeId,String positionId){
        try {
            // Parsed before any lookup, so a non-numeric resumeId throws NumberFormatException and
            // nothing is invoked. The preload activity is passed as the Context argument.
            long id = Long.parseLong(resumeId);
            Log.i("调用查看简历：","id："+resumeId+"："+"positionId"+positionId);
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method jumpToResumeDetails = clazz.getMethod("jumpToResumeDetails", new Class[]{Context.class,long.class,String.class});
            jumpToResumeDetails.invoke(clazz.newInstance(), new Object[]{CustomerManager.getPreloadActivity(),id,positionId});
        } catch(Exception e) {
            Log.i("调用：" ,"查看简历出错");
            e.printStackTrace();
        }
    }
    /**
     * Set only by getSelectStatus; until that has run, CustomerHrmSwitchTags passes null as the
     * user id.
     */
    static String userId;
    static String userPhone;
    @ReactMethod
    public void getSelectStatus(String userId){
        CustomerHrmModule.userId = userId;
        try {
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method getSelectStatus = clazz.getMethod("getSelectStatus", new Class[]{String.class});
            getSelectStatus.invoke(clazz.newInstance(), new Object[]{userId});
        } catch(Exception e) {
            Log.i("调用：" ,"查看简历详细信息出错");
            e.printStackTrace();
        }
    }

    /**
     * Holds the last non-null seekerIds, which a later call with null reuses.
     */
    static String seekerId;

    @ReactMethod
    public void CustomerHrmSwitchTags(String seekerIds,int code){
        if (seekerIds ==null){
            seekerIds = seekerId;
        }else {
            seekerId = seekerIds;
        }
        String userIdS = userId;
        // regardStatus is never reassigned and is always sent as -1; the other two stay -1 unless
        // the switch sets them.
        int watchStatus = -1, positionCollect =-1 ,regardStatus =-1;
        // 将RN传入的状态码转换为原生的状态参数
        switch (code){
            // Example: code 10005 gives watchStatus 3, with positionCollect and regardStatus at
            // -1. Codes 1001 and 1002 set only positionCollect, to 1 or 0.
            case 10001:
                watchStatus = 1;
                break;
            case 10003:
                watchStatus = 2;
                break;
            case 10005:
                watchStatus = 3;
                break;
            case 10007:
                watchStatus = 4;
                break;

            case 1001:
                positionCollect = 1;
                break;

            case 1002:
                positionCollect = 0;
                break;

            default:
                // Any unlisted code, for example 42, sends watchStatus 0 with positionCollect -1.
                watchStatus = 0;
                break;
        }

        try {
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method switchTags = clazz.getMethod("switchTags", new Class[]{String.class,String.class,int.class,int.class,int.class});
            switchTags.setAccessible(true);
            switchTags.invoke(clazz.newInstance(), new Object[]{seekerIds,userIdS,watchStatus,positionCollect,regardStatus});
        } catch(Exception e) {
            Log.i("调用：" ,"更新状态出错");
            e.printStackTrace();
        }
    }
}
