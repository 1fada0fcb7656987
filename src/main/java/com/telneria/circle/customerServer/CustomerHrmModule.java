/*
 * Exposes "CustomerHrmModule" to React Native and passes its calls on to RNCallJava methods. The
 * static userId and seekerId are state shared between calls. getSelectStatus stores userId, and
 * CustomerHrmSwitchTags reuses it and keeps the last seekerId it was given. Until getSelectStatus
 * has run, switchTags receives a null userId.
 */
package com.telneria.circle.customerServer;

import android.content.Context;
import android.util.Log;

import com.telneria.circle.CircleManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;

/**
 * Each method loads com.telneria.core.rn.RNCallJava by reflection and creates a new instance through
 * its no-argument constructor. Any failure is only logged.
 */
public class CustomerHrmModule extends ReactContextBaseJavaModule {

    static String userId;

    public CustomerHrmModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    //跳转到简历详情
    @ReactMethod
    public void CustomerHrmJumpToResumeDetails(String id,String positionId) {
        long id2;
        try {
            // A non-numeric id throws NumberFormatException, which the catch below logs, so the
            // jump is never made. The activity stored by CustomerActivity through
            // setPreloadActivity serves as the Context.
            id2 = Long.parseLong(id);
            Log.i("调用查看简历：", "id：" + id + "：positionId" + positionId);
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method method = clazz.getMethod("jumpToResumeDetails", new Class[] {Context.class,long.class, String.class});
            Object o = clazz.newInstance();
            method.invoke(o, CircleManager.getPreloadActivity(),id2,positionId);
        } catch (Exception e) {
            Log.i("调用：", "查看简历出错");
            e.printStackTrace();
        }
    }

    //单点聊天获取选中状态
    @ReactMethod
    public void getSelectStatus(String userId) {
        // This writes the static field, so every instance of the module sees the latest user.
        this.userId = userId;
        try {
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method method = clazz.getMethod("getSelectStatus", new Class[] {String.class});
            Object o = clazz.newInstance();
            method.invoke(o, userId);
        } catch (Exception e) {
            Log.i("调用：", "查看简历详细信息出错");
            e.printStackTrace();
        }
    }


    static String seekerId;

    //切换状态
    @ReactMethod
    public void CustomerHrmSwitchTags(String seekerId1,int status) {
        // A null seekerId1 reuses the last stored id, and a non-null one replaces it for later
        // calls.
        if (seekerId1 == null){
            seekerId1 = seekerId;
        }else {
            seekerId = seekerId1;
        }
        int status1 = status;    //标签状态
        String userId1 = userId;
        int deleted = -1;   //未删除
        int innolved = -1;   //未沟通

        // The JS tag codes become switchTags arguments. 1002 and 1001 set status -1 with innolved
        // 0 or 1. 10001, 10003, 10005 and 10007 give statuses 1 to 4 with innolved -1, and any
        // other code gives 0. For example, 10003 sends (seekerId, userId, 2, -1, -1), and deleted
        // is always -1.
        switch (status1) {
            case 1002:
                status1 = -1;
                innolved = 0;   //未查看
                break;
            case 1001:
                status1 = -1;
                innolved = 1;   //查看过
                break;
            case 10001:
                status1 = 1;   //感兴趣
                break;
            case 10003:
                status1 = 2;   //不感兴趣
                break;
            case 10005:
                status1 = 3;   //待定
                break;
            case 10007:
                status1 = 4;   //关键人才
                break;
            default:
                status1 = 0;
                break;
        }
         /*回调编辑部分每个人选中状态*/

        try {
            Class clazz = Class.forName("com.telneria.core.rn.RNCallJava");
            Method method = clazz.getMethod("switchTags",
                    new Class[]{String.class, String.class, int.class, int.class, int.class});
            method.setAccessible(true);
            Object o = clazz.newInstance();
            method.invoke(o, seekerId,userId1,status1,innolved,deleted);
        } catch (Exception e) {
            Log.i("调用：", "更新状态出错");
            e.printStackTrace();
        }

    }

    @Override
    public String getName() {
        return "CustomerHrmModule";
    }
}
