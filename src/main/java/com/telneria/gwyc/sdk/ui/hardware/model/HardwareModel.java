/*
 * Builds and sends the HTTP POST requests behind the hardware presenter, one method per server
 * operation. Every method reads the access token from AccessTokenSP into an Authorization header,
 * and the company id from UserHelper, at the moment it runs, so the login values in effect then
 * are the ones sent. The list query posts a HardwareOrderFormBody through postAsync, while the
 * four edit operations post a string map through postAsyncFromBody. Each request is subscribed
 * with RxUtils.getDefaultSubscriber wrapping the caller's RxCallBack, which is how results reach
 * the presenter.
 */
package com.telneria.gwyc.sdk.ui.hardware.model;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.body.HardwareOrderFormBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class HardwareModel {

    //查询盒子列表
    public void queryMyBindHardware(int pageNum, RxCallBack<HardwareBean> callback) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        // A new header map is built for each request, so no header state carries over between
        // calls.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        String companyId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        // Every page request passes the constant 10 after pageNum. The staff id is sent only with
        // this query, not with the edit requests.
        HardwareOrderFormBody body = new HardwareOrderFormBody(companyId, staffId, pageNum, 10);
        RetrofitClient.getInstance()
                .postAsync(HardwareBean.class, HttpConfig.RequestUrl.queryMyBindHardware(), body, headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    //设置监管时间
    public void setMyBindHardware(String assignId, String beginTime, String endTime, String superviseCycle, RxCallBack<BaseResult> callback) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        // Form fields go out as a string map; HashMap accepts null values, so null arguments are
        // put in as they are.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("companyId", UserHelper.getInstance().getLoginComId());
        maps.put("assignId", assignId);
        maps.put("beginTime", beginTime);
        maps.put("endTime", endTime);
        maps.put("superviseCycle", superviseCycle);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.setMyBindHardware(), maps, headers).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    //修改监管时间
    public void modifyMyBindHardware(String assignId, String id, String beginTime, String endTime, String superviseCycle, RxCallBack<BaseResult> callback) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("companyId", UserHelper.getInstance().getLoginComId());
        maps.put("assignId", assignId);
        maps.put("id", id);
        maps.put("beginTime", beginTime);
        maps.put("endTime", endTime);
        maps.put("superviseCycle", superviseCycle);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.modifyMyBindHardware(), maps, headers).subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    //解除绑定
    public void unbindMyBindHardware(String hardId, String carInfoId, String carNo, RxCallBack<BaseResult> callback) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("companyId", UserHelper.getInstance().getLoginComId());
        // Unbinding identifies the target by hardId, carInfoId and carNo instead of by assignId.
        maps.put("hardId", hardId);
        maps.put("carInfoId", carInfoId);
        maps.put("carNo", carNo);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.unBindHardware(), maps, headers).subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    //删除监管时间
    public void delHardwareTime(String assignId, String id, RxCallBack<BaseResult> callback) {
        String authorization = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        HashMap<String, String> maps = new HashMap<>();
        // Deleting needs only the company, assignId and id; no time fields are sent.
        maps.put("companyId", UserHelper.getInstance().getLoginComId());
        maps.put("assignId", assignId);
        maps.put("id", id);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.delHardwareTime(), maps, headers).subscribe(RxUtils.getDefaultSubscriber(callback));
    }

}
