/*
 * Builds and sends the login-related requests through the shared RetrofitClient, handing each
 * parsed response to the caller's RxCallBack via the default subscriber. Only the login call
 * builds a body here. The user-info and employee-list posts carry none of their own.
 */
package com.telneria.attendance.login;

import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel implements LoginContract.IModel {
    /**
     * 登录
     *
     * @param username
     * @param plainPassword
     * @param callBack
     */
    @Override
    public void loginWithPwd(String username, String plainPassword, RxCallBack<DataLogin> callBack) {
        // The password is replaced by its salted MD5 before it enters the map, so the plain text
        // is never serialized; the final shape is
        // {authenticationInfo:{credentials:{username,password}}, client_id:"hrm-app"}.
        Map<String, String> map = RxMapBuild.created()
                .put("username", username)
                .put("password", XqfPwdEncryptUtils.loginPwdMd5(plainPassword))
                .build();
        Map<String, Object> json = new HashMap<>();
        json.put("credentials", map);
        Map<String, Object> header = new HashMap<>();
        header.put("authenticationInfo", json);
        header.put("client_id", "hrm-app");
        String jsonstr = new Gson().toJson(header);
        // Serialized with Gson and sent as application/json, not through
        // RxMapBuild.buildRequestBody as the attendance models do.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonstr);
        RetrofitClient.getInstance().postAsync(DataLogin.class, AttendanceHttpConfig.implicitAuthorize(),
                body).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }



    /**
     * 获取用户信息
     *
     * @param callBack
     */
    @Override
    public void getUserCenterInfo( RxCallBack<DataGetUserCenterInfo> callBack) {
        RetrofitClient.getInstance().postAsync(DataGetUserCenterInfo.class,
               AttendanceHttpConfig.getUserCenterInfo())
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void queryUserEmployeeList( RxCallBack<List<UserEmployee.UserEmployeeList>> back) {
        // The anonymous TypeToken subclass keeps the generic element type, so postAsync2 can parse
        // a JSON array into List<UserEmployeeList>; a plain class literal would lose it.
        Type listType0 = new TypeToken<List<UserEmployee.UserEmployeeList>>() {
        }.getType();
        // No request body is passed for this call.
        RetrofitClient.getInstance().postAsync2( AttendanceHttpConfig.queryUserEmployeeListToApp, null, listType0)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }
}
