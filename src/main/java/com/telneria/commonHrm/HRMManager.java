/*
 * Brings a user to a usable HRM session and reports the outcome through OnResponseCallback.
 * getToken first tries the cached access info. If a refresh token is present, a user-centre
 * request checks whether it still works, and if that fails, or nothing is cached, it falls back to
 * the ticket. The ticket path runs as a chain of asynchronous steps, each starting the next only
 * on success: exchange the ticket, list the user's companies and pick one, cache that company's
 * and employee's codes, check channel access, then load and cache the user's centre info. Every
 * failure on this chain ends in callback.error with code 405.
 */
package com.telneria.commonHrm;

import android.text.TextUtils;
import android.util.Log;

import com.telneria.commonHrm.bean.ChannelAccessibleBean;
import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.model.AfterLoginModel;
import com.telneria.commonHrm.model.LoginModel;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.List;

import org.json.JSONException;

public class HRMManager {

    /**
     * The holder class is initialised, and the manager built, only on the first getInstance call,
     * and the JVM makes that initialisation thread-safe.
     */
    private static class SingletonHolder{
        public static HRMManager INSTANCE = new HRMManager();
    }

    public static HRMManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private HRMManager(){

    }

    /**
     * 请求access_token是否可用
     * @param callBack
     */
    public void requestAccessTokenIsCanUse(OnResponseCallback callBack){
        DataAccessInfoResult.DataAccessInfo accessInfo = ApplicationCache.getAccessInfo();
        // Only the presence of a non-empty refresh token is checked locally; whether it still
        // works is left to the server call below.
        if (accessInfo != null &&
                !TextUtils.isEmpty(accessInfo.refresh_token)){
            AfterLoginModel model = new AfterLoginModel();
            // The user-centre request serves as a probe, and its response body is ignored.
            model.getUserCenterInfo(new RxCallBack<DataGetUserCenterInfo>(){

                @Override
                public void onSucessed(DataGetUserCenterInfo response) {
                    if (callBack != null){
                        callBack.success("success");
                    }
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable throwable){
                    // Unlike the other failure paths, which report a fixed 405, this one passes
                    // the server's own error code through.
                    int errCode = throwable.code;
                    if (callBack != null){
                        callBack.error(errCode, throwable.getMessage());
                    }
                }
            });
        }else{
            if (callBack != null){
                // With no cached token, the error is reported at once without any network call.
                callBack.error(405, "access_token 过期");
            }
        }
    }

    /**
     * 清空 access_token
     */
    public void removeData(){
        ApplicationCache.removeAccessInfo();
    }

    /**
     * 获取 access_token
     * @param companyName
     * @param ticket
     * @param callback
     */
    public void getToken(final String companyName, final String ticket, OnResponseCallback callback){
        // Same probe as requestAccessTokenIsCanUse, but a failed probe leads to a fresh login by
        // ticket instead of an error.
        DataAccessInfoResult.DataAccessInfo accessInfo = ApplicationCache.getAccessInfo();
        if (accessInfo != null &&
                !TextUtils.isEmpty(accessInfo.refresh_token)){
            AfterLoginModel model = new AfterLoginModel();
            model.getUserCenterInfo(new RxCallBack<DataGetUserCenterInfo>(){

                @Override
                public void onSucessed(DataGetUserCenterInfo response) {
                    if (callback != null){
                        callback.success("success");
                    }
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                    getTokenByTicket(companyName, ticket, callback);
                }
            });
        }else {
            getTokenByTicket(companyName, ticket, callback);
        }
    }

    /**
     * 根据 ticket 获取 access_token
     * @param companyName
     * @param ticket
     * @param callback
     */
    public void getTokenByTicket(final String companyName,
                                  final String ticket,
                                  OnResponseCallback callback){
        // The returned access info is not read here, and the next step reads ApplicationCache
        // instead.
        LoginModel.getAccessTokenByTicket(ticket, new LoginModel.GetAccessTokenByTicketListener() {
            @Override
            public void onSuccess(DataAccessInfoResult dataAccessInfo) {
                queryUserEmployeeList(companyName, callback);
            }

            @Override
            public void onFail(String msg) {
                if (callback != null){
                    callback.error(405, msg);
                }
            }
        });
    }

    /**
     * 查询人员是否有企业权限
     * @param companyName
     * @param callback
     */
    private void queryUserEmployeeList(final String companyName, OnResponseCallback callback){
        LoginModel.queryUserEmployeeList(new LoginModel.OnQueryUserEmployeeListListener() {
            @Override
            public void onSuccess(List<UserEmployee.UserEmployeeList> dataList) {
                UserEmployee.UserEmployeeList selectCompany = null;
                // An empty or null companyName selects the first company, so for companies A and B
                // the user gets A.
                if (TextUtils.isEmpty(companyName) && dataList!=null && dataList.size()>0){
                    selectCompany = dataList.get(0);

                    Log.e("HRMManager", "@@...xqf...薪未来企业为空，已选 selectCompanyCode = "+selectCompany.companyCode);
                    Log.e("HRMManager", "@@...xqf...薪未来企业为空，已选 selectCompanyName = "+selectCompany.companyName);
                }else if (dataList != null) {
                    // There is no break, so when several entries carry the requested name, the
                    // last one wins.
                    for (UserEmployee.UserEmployeeList item: dataList){
                        Log.e("HRMManager", "@@...xqf...queryUserEmployeeList ------------------------------>");
                        Log.e("HRMManager", "@@...xqf...queryUserEmployeeList companyName = "+item.companyName);
                        Log.e("HRMManager", "@@...xqf...queryUserEmployeeList companyCode = "+item.companyCode);
                        Log.e("HRMManager", "@@...xqf...queryUserEmployeeList employeeCode = "+item.employeeCode);

                        // The match is an exact, case-sensitive comparison of company names; if
                        // nothing matches, selectCompany stays null and the no-permission error is
                        // sent.
                        if (item != null && item.companyName.equals(companyName)){
                            selectCompany = item;

                            Log.e("HRMManager", "@@...xqf...已选 selectCompanyCode = "+selectCompany.companyCode);
                            Log.e("HRMManager", "@@...xqf...已选 selectCompanyName = "+selectCompany.companyName);
                        }
                    }
                }

                //如果可以获取企业信息，则需要继续查询企业的权限是否可用
                if (selectCompany != null){
                    //将选中的公司信息进行缓存
                    DataAccessInfoResult.DataAccessInfo accessInfo = ApplicationCache.getAccessInfo();
                    // The chosen company and employee codes are written back into the cached
                    // access info before the channel check, so they remain cached even if that
                    // check later fails.
                    accessInfo.companyCode = selectCompany.companyCode;
                    accessInfo.employeeCode = selectCompany.employeeCode;
                    ApplicationCache.setAccessInfo(accessInfo);

                    channelAccessible(selectCompany, callback);
                }else{//当前人员无企业权限
                    if (callback != null){
                        callback.error(405, "当前企业无权限");
                    }
                }
            }
            @Override
            public void onFail(String msg) {
                if (callback != null){
                    callback.error(405, msg);
                }
            }
        });
    }

    /**
     * 查询当前人员选中的公司是否有渠道权限
     * @param selectCompany
     * @param callback
     */
    private void channelAccessible(UserEmployee.UserEmployeeList selectCompany, OnResponseCallback callback){
        // The channel check is made for the selected company's code.
        LoginModel.channelAccessible(selectCompany.companyCode,
                new RxCallBack<ChannelAccessibleBean>(){

            @Override
            public void onSucessed(ChannelAccessibleBean response) throws JSONException {
                if (response != null){
                    if (!TextUtils.isEmpty(response.status)
                            && "SUCCESS".equals(response.status)){
                        getUserCompanyCenterInfo(selectCompany, callback);
                    }else{
                        if (callback != null){
                            callback.error(405, response.message);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (callback != null){
                    callback.error(405, throwable.getMessage());
                }
            }
        });
    }

    /**
     * 查询用户个人信息
     * @param selectCompany
     * @param callback
     */
    private void getUserCompanyCenterInfo(UserEmployee.UserEmployeeList selectCompany, OnResponseCallback callback){
        LoginModel.getUserCompanyCenterInfo(selectCompany.companyCode, new LoginModel.OnQueryCenterInfoListener() {
            @Override
            public void onSuccess(DataGetUserCenterInfo dataGetUserCenterInfo) {
                // The selected company's name, code and employee code are copied onto the returned
                // info before caching, so the cached user info records which company the session
                // belongs to.
                dataGetUserCenterInfo.setCompanyName(selectCompany.companyName);
                dataGetUserCenterInfo.setCompanyCode(selectCompany.companyCode);
                dataGetUserCenterInfo.setEmployeeCode(selectCompany.employeeCode);
                //将查询到的个人信息存储
                ApplicationCache.setUserCenterInfo(dataGetUserCenterInfo);

                Log.e("HRMManager2", "@@...xqf...getUserCompanyCenterInfo 更新缓存 selectCompanyName = "+selectCompany.companyName);
                Log.e("HRMManager2", "@@...xqf...getUserCompanyCenterInfo 更新缓存 selectCompanyCode = "+selectCompany.companyCode);
                Log.e("HRMManager2", "@@...xqf...getUserCompanyCenterInfo 更新缓存 selectEmployeeCode = "+selectCompany.employeeCode);

                if (callback != null){
                    // An empty message is sent on success here, whereas the cached-token path
                    // sends "success".
                    callback.success("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (callback != null){
                    callback.error(405, msg);
                }
            }
        });
    }

    /**
     * error receives 405 for every failure in this class except the probe in
     * requestAccessTokenIsCanUse, which forwards the server's code.
     */
    public interface OnResponseCallback{
        void success(String msg);
        void error(int errCode, String msg);
    }
}
