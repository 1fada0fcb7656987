/*
 * Wraps the SDK's public REST calls, most of them reading the stored access token into an
 * Authorization header. Each method builds a parameter map, JSON string, multipart body or request
 * object from its arguments and from UserHelper or GwycUserUtils, and otherwise starts one
 * asynchronous request through RetrofitClient. The typed response reaches the caller only through
 * the RxCallBack passed in, wrapped by RxUtils.getDefaultSubscriber; the methods themselves return
 * nothing. The class holds no instance state, so instances are interchangeable and calls need no
 * particular order. Several methods first check the token or an id, and when it is empty they show
 * a toast and return without sending a request or invoking the callback.
 */
package com.telneria.gwyc.sdk.ui.pup.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCustom;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.bean.IsHardwareBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.entity.body.ApplyForCarBody;
import com.telneria.gwyc.sdk.entity.request.InvoicesRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicModel {


    /**
     * Public key strings; getUseCarRent and getCustomTemplateContents take a fromKey string and
     * send it as is.
     */
    public static final String FROMKEY_CAR_APPLY = "car_apply";
    public static final String FROMKEY_ROUTE_APPLY = "route_apply";

    /**
     * 批量上传图片接口
     */
    public void uploadFiles(List<File> list, String url, RxCallBack<DataUploadFiles> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        String key = "files";//接口对应
        // Every file in the list goes into one multipart body under the single part name "files".
        MultipartBody requestImage = RxUtils.filesToMultipartBody(key, list);
        // Unlike the other calls in this class, this chain adds subscribeOn(Schedulers.io()); in
        // RxJava a subscribeOn nearer the source, if RetrofitClient's observable already carries
        // one, takes precedence over this one.
        RetrofitClient.getInstance()
                .postAsync(DataUploadFiles.class, HttpConfig.RequestUrl.uploadFiles(), requestImage,headers)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获得票据
     */
    public void getTicketInfo(String type, String des, RxCallBack<BaseResult> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // type is sent as clientName and des as clientParams; getTicketIm posts to the same
        // getTicket endpoint but takes the whole map from the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("clientName",type);
        params.put("clientParams",des);//接口对应

        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getTicket(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * The caller's map is handed to postAsync with no keys added, so whatever keys the caller put
     * are the only ones sent besides the header.
     */
    public void getTicketIm(HashMap<String, String> map, RxCallBack<BaseResult> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getTicket(), map,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取服务
     * @param callback
     */
    public void getUseCarServe(String companyId, String userId, RxCallBack<UseCarDredgeBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        // companyId comes from the argument rather than from UserHelper, so the caller decides
        // which company is queried.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",companyId);
        RetrofitClient.getInstance()
                .getAsync(UseCarDredgeBean.class, HttpConfig.RequestUrl.getUseCarServeInfo(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
    /**
     * 获取出租车服务
     * @param callback
     */
    public void getUseCarRent(String fromKey, RxCallBack<CarRentBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // The company id comes from GwycUserUtils.getCompanyId() rather than UserHelper as in
        // getCustomTemplateContents, and fromKey is sent under the key code; passing
        // FROMKEY_CAR_APPLY, for example, makes the code parameter car_apply.
        String companyId = GwycUserUtils.getCompanyId();
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",companyId);
        params.put("code",fromKey);
        RetrofitClient.getInstance()
                .getAsync(CarRentBean.class, HttpConfig.RequestUrl.getUseCarRent(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
    /**
     * 是否有可用的车辆
     * @param leaseId
     * @param callback
     */
    public void getCanUseCar(String leaseId, RxCallBack<CanUseCarBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        // leaseId is sent under the employeeId key, and no company id is added.
        params.put("employeeId",leaseId);
        RetrofitClient.getInstance()
                .getAsync(CanUseCarBean.class, HttpConfig.RequestUrl.getCanUseCarList(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

        /**
         * 获取企业信息
         */
        public void getCompanySetting(String companyId, RxCallBack<CompanySetBean> callback){
        // Same shape as getUseCarServe: a GET carrying only the caller's companyId.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",companyId);
        RetrofitClient.getInstance()
                .getAsync(CompanySetBean.class, HttpConfig.RequestUrl.getCommpanySet(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取申请单Id
     */
    public void getApplyForCarId(String companyId, String ticketId, RxCallBack<BaseResult> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        // The ticketId argument is sent as employeeId, alongside the caller's companyId.
        params.put("companyId",companyId);
        params.put("employeeId",ticketId);
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, HttpConfig.RequestUrl.getApplyForCarId(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取三方H5地址
     */
    public void getApplyForCarH5Url(String companyId, String ticketId, RxCallBack<BaseResult> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // The two ids are nested into a JSON object with ticketId under cacheId; for companyId c1
        // and ticketId t1 the param string holds companyId c1 and cacheId t1, and a null argument
        // leaves its key out because JSONObject.put with a null value removes the mapping.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId",companyId);
            jsonObject.put("cacheId", ticketId);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the object built so far is still
            // serialized and sent.
            e.printStackTrace();
        }

        // Posts to the same getThridUrl endpoint that GetUrlModel.getThridUrl uses, but as an
        // ApplyForCarBody object through postAsync with fixed "approval", "launch" and "h5" values
        // and the JSON string, and expects a BaseResult instead of DataSaveDraft.
        ApplyForCarBody body = new ApplyForCarBody("approval", "launch", jsonObject.toString(), "h5");
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getThridUrl(), body,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取申请自定义配置
     */
    public void getCustomTemplateContents(String fromKey, RxCallBack<DataCustom> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // The company id comes from the logged-in user, not from an argument; fromKey is sent
        // unchanged.
        String comId = UserHelper.getInstance().getLoginComId();
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",comId);
        params.put("fromKey",fromKey);
        RetrofitClient.getInstance()
                .getAsync(DataCustom.class, HttpConfig.RequestUrl.getCustomTemplateContents(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    /**
     * 固定车获取车辆的具体信息备用车
     */
    public void getCarinfoList(RxCallBack<DataListCarIdle> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        String comId = UserHelper.getInstance().getLoginComId();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        // The login company id goes under companyInfoId rather than the companyId key used by the
        // other methods here.
        params.put("companyInfoId",comId);
        RetrofitClient.getInstance()
                .getAsync(DataListCarIdle.class, HttpConfig.RequestUrl.getCarinfoList(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取证件扫描接口
     */
    public void getUploadApprove(String type, RxCallBack<FaceApproveBean> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        HashMap<String, String> params = new HashMap<>();
        // type goes out as bizType, the same key getSaveApprove uses for its type argument.
        params.put("bizType",type);

        RetrofitClient.getInstance()
                .postAsyncFromBody(FaceApproveBean.class, HttpConfig.RequestUrl.getUpLoadFaceApprove(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 保存人脸比对
     */
    public void getSaveApprove(String type, String certifyId, RxCallBack<BaseResult> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        // certifyId is sent under the ticketId key, next to the same bizType key that
        // getUploadApprove sends.
        params.put("bizType",type);
        params.put("ticketId",certifyId);
        RetrofitClient.getInstance()
                .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getSaveApproveInfo(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
    /**
     * 获取场景化费控规则
     * 用车提醒内容
     */
    public void getRouteTips(String leaseId, RxCallBack<RouteTipBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        // A null or empty token shows a login-expired toast and returns before any request, so the
        // callback is not called in that case; getCompanyCarNum, getDataUserInfo, getOilInfo,
        // queryOperCompanyInfo and getUserIsHardware start with the same guard.
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        String comId = UserHelper.getInstance().getLoginComId();
        HashMap<String, String> params = new HashMap<>();
        // leaseId is sent as employeeId with the login company id, through postAsyncFromBody,
        // whereas getCanUseCar sends the same employeeId key in a GET.
        params.put("employeeId",leaseId);
        params.put("companyId",comId);

        RetrofitClient.getInstance()
                .postAsyncFromBody(RouteTipBean.class, HttpConfig.RequestUrl.getRouteInfo(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获得当前账户的公司数量
     */
    public void getCompanyCarNum(String userId, RxCallBack<CompanyCarNumBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        // userId is sent as given to the group company list endpoint, and the reply is parsed as
        // CompanyCarNumBean.
        params.put("userId",userId);
        RetrofitClient.getInstance()
                .getAsync(CompanyCarNumBean.class, HttpConfig.RequestUrl.getGroupCompanyList(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    /**
     * 设置当前公司
     */
    public void setLoginCompany(String companyId, RxCallBack<BaseResult> callback){
        // Unlike getCompanyCarNum, this method has no empty-token check; the token is put in the
        // header as read and the request is sent.
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",companyId);
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, HttpConfig.RequestUrl.setLoginCompany(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     *获取当前公司的用户信息是否为集团用户
     */
    public void getDataUserInfo(RxCallBack<BaseResult> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        // An empty map is passed for parameters, so the request carries nothing beyond the
        // Authorization header.
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, HttpConfig.RequestUrl.getDataUserInfo(), new HashMap<String, String>(), headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }
    /**
     * 查询地址间的预计里程
     */
    public void getQueryPredictMileage(List<String> list, RxCallBack<BaseResult> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // The list of address strings is handed unchanged to postJsonStringList; no entry is
        // checked or converted here.
        RetrofitClient.getInstance()
                .postJsonStringList(BaseResult.class, HttpConfig.RequestUrl.getPredictMileage(), list,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 租车h5 的网址
     */
    public void getCarLeaseH5Url( String comId, RxCallBack<BaseResult> callback){
        // The only method here that reads no token and sends no headers, using the getAsync
        // overload without a header map; comId is sent under the key entry.
        HashMap<String, String> params = new HashMap<>();
        params.put("entry",comId);
        RetrofitClient.getInstance()
                .getAsync(BaseResult.class, HttpConfig.RequestUrl.getCarLeaseUrl(), params)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    /**
     *绑定发票 h5 的网址
     */
    public void bindInvoicesH5CallBack(InvoicesRequest para,  RxCallBack<BaseResult> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);
        // The InvoicesRequest object is passed straight to postAsync as the body; none of its
        // fields are read or checked here.
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.bindInvoicesH5CallBack(), para,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 获取加油卡信息
     */
    public void getOilInfo(String curLoc, String businessLine,  RxCallBack<DataOilInfo> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        // curLoc is sent unchanged and businessLine under the code key.
        HashMap<String, String> params = new HashMap<>();
        params.put("curLoc",curLoc);
        params.put("code",businessLine);

        RetrofitClient.getInstance()
                .postAsyncFromBody(DataOilInfo.class, HttpConfig.RequestUrl.getOilInfo(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }


    /**
     * 运营商信息查询
     */
    public void queryOperCompanyInfo( RxCallBack<DataOperComInfo> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        // Checked after the token: with an empty token only the login toast appears, while with a
        // token but no company id the company-id toast appears and no request is sent.
        String comId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(comId)){
            ToastUtils.showLocalToast("必须要有企业id");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        params.put("companyId",comId);
        RetrofitClient.getInstance()
                .getAsync(DataOperComInfo.class, HttpConfig.RequestUrl.queryOperCompanyInfo(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

    /**
     * 判断员工需要车身定位
     */
    public void getUserIsHardware(RxCallBack<IsHardwareBean> callback){
        String token = AccessTokenSP.getInstance().getAccessToken();

        if (TextUtils.isEmpty(token)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        // The staff id is checked only after the token passes; if it is empty, a toast asks for an
        // employee id and the method returns without calling the callback.
        String staffId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(staffId)){
            ToastUtils.showLocalToast("必须要有员工id");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        //发送网络时请求头信息中的token
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();
        params.put("employeeId",staffId);

        RetrofitClient.getInstance()
                .getAsync(IsHardwareBean.class, HttpConfig.RequestUrl.getIsHardware(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));
    }

}
