/*
 * Loads the reimbursement home-screen data and drives invoice recognition, publishing results
 * through LiveData for observers. loadData must run first: getBaseUrl fills base, token,
 * accessToken, staffId and userId, which later requests read. The remaining calls are then sent
 * asynchronously, with no ordering among their replies. The invoice path runs an image upload,
 * then recognition of the uploaded file, then opens a local web page with the recognized data.
 */
package com.telneria.xreimbursement.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.obrenex.slbase.http.DefaultConvert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.GetRequest;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.model.BaseViewModel;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.base.H5RouteConfig;
import com.telneria.xreimbursement.bean.XreimburseDataBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XreimburseModel extends BaseViewModel<XreimburseDataBean> {
    /**
     * Raw login token, used only as the query value of the token-login request.
     */
    private String token;
    /**
     * "Bearer " plus the same token, sent as the Authorization header.
     */
    private String accessToken;
    private Context context;
    private String base;
    /**
     * Receives the approval-to-do list (postType "2"); chaosongLiveData receives the other list
     * type.
     */
    private MutableLiveData<XreimburseDataBean.ApprovalPageListBean> shenpiLiveData = new MutableLiveData<>();
    private MutableLiveData<XreimburseDataBean.ApprovalPageListBean> chaosongLiveData =new MutableLiveData<>();
    private MutableLiveData<List<XreimburseDataBean.MenuBean.DataBean>> menuLiveData = new MutableLiveData<>();

    public MutableLiveData<XreimburseDataBean.ApprovalPageListBean> getShenpiLiveData() {
        return shenpiLiveData;
    }

    public MutableLiveData<XreimburseDataBean.ApprovalPageListBean> getChaosongLiveData() {
        return chaosongLiveData;
    }

    public MutableLiveData<List<XreimburseDataBean.MenuBean.DataBean>> getMenuLiveData() {
        return menuLiveData;
    }

    public MutableLiveData<List<XreimburseDataBean.MenuDetailBean.DataBean>> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Filled by getDialogItemList; unlike the other LiveData it is set to null on failure or on an
     * empty reply, so observers see every reply.
     */
    private MutableLiveData<List<XreimburseDataBean.MenuDetailBean.DataBean>> mutableLiveData = new MutableLiveData<>();
    /**
     * Set to empty strings when no user info is stored under the "XBX" key; otherwise copied from
     * that user info.
     */
    private String staffId;
    private String userId;

    @Override
    public void init(Context context, Bundle extra) {
        this.context = context;
    }

    @Override
    public void loadData() {
        // Must run before the requests below, which build their URLs and headers from the fields
        // it sets.
        getBaseUrl();
        toTokenLogin();
        // The first list call sends operationType "0"; the last uses postType "3", so its "-1"
        // never reaches the params, since only postType "2" carries operationType.
        getList("2","0");
        getReimFormGroupList();
        getList("3","-1");

    }




    /**
     * 类型接口
     */
    private void getReimFormGroupList() {
        // Publishes the group list only for code 10200 with at least one entry; any other reply,
        // or a failure, leaves menuLiveData unchanged.
        GetRequest getRequest = HttpManager.getInstance().get(base+XreimburseCommonHelper.getInstance().getReimFormGroupList());
        getRequest.useBaseUrl(false).addHeader("Authorization", accessToken).addHeader("staffId", staffId).setConverter(new DefaultConvert()).
                execute(new ResponseCallbackOnUiThread<XreimburseDataBean.MenuBean>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<XreimburseDataBean.MenuBean> response) {

                XreimburseDataBean.MenuBean body = response.body;
                if(body.code==10200&&body.data!=null&&body.data.size()>0){
                    menuLiveData.postValue(body.data);
                }
            }

            @Override
            public void onFailure(HttpResponse<XreimburseDataBean.MenuBean> response) {

            }
        });

    }

    /**
     * 审批列表接口 postType：2-审批待办，其他-抄送我的
     */
    private void getList(String postType,String operationType) {
        // Requests page 1 with page size 3, so at most three rows are asked for per list type;
        // getList("3","-1") sends userId, pageNum 1, pageSize 3, postType 3 and type 1, without
        // operationType.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        params.put("postType", postType);
        params.put("type", "1");
        if(postType.equals("2")){
            //operationType	操作状态，仅审批待办需要
            params.put("operationType", operationType);
        }
        PostJsonRequest postJsonRequest = HttpManager.getInstance().postJson(base+XreimburseCommonHelper.getInstance().getApprovalPageList());
        postJsonRequest.useBaseUrl(false)
                .addBodyMap(params)
                .addHeader("Authorization", accessToken).addHeader("staffId", staffId)
                .setConverter(new DefaultConvert()).
                execute(new ResponseCallbackOnUiThread<XreimburseDataBean.ApprovalPageListBean>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<XreimburseDataBean.ApprovalPageListBean> response) {
                XreimburseDataBean.ApprovalPageListBean body = response.body;
                // An empty page or a non-10200 code posts nothing, so the LiveData keeps its
                // previous value; the captured postType chooses which LiveData receives the reply.
                if(body.code==10200&& body.data!=null&&body.data.data!=null&&body.data.data.size()>0){
                    if(postType.equals("2")){
                        shenpiLiveData.postValue(body);
                    }else{
                        chaosongLiveData.postValue(body);
                    }

                }
            }
            @Override
            public void onFailure(HttpResponse<XreimburseDataBean.ApprovalPageListBean> response) {
            }
        });

    }

    private void getBaseUrl() {
        // Env.type 1 and 2 each select their own host, and any other value selects the third.
        if(Env.type==1){
            base = "http://test.reimburse.example";
        }else if(Env.type==2){
            base = "https://pre.reimburse.example";
        }else{
            base = "https://reimburse.example";
        }
        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
        String backend = System.getProperty("galaxy.backend");
        if (backend != null) {
            // Trailing slashes are stripped because every path appended to base begins with "/"; a
            // root ending in "/" would otherwise yield "//" in the URL.
            base = backend.replaceAll("/+$", "");
        }

        // If the stored token is null, accessToken becomes "Bearer null" through string
        // concatenation.
        token = LoginUtils.getInstance().getToken("XBX");
        accessToken = "Bearer "+ LoginUtils.getInstance().getToken("XBX");
        if (LoginUtils.getInstance().getUserInfo("XBX")!=null){
            staffId = LoginUtils.getInstance().getUserInfo("XBX").staffId;
            userId = LoginUtils.getInstance().getUserInfo("XBX").userId;

        }else{

            userId = "";
            staffId = "";
        }
        LogUtils.i("tag:staffId",staffId);
    }


    //上传图片获得照片url
    public void uploadProfileImage(String localUrl) {
        // Unlike the other requests, this path is not prefixed with base and useBaseUrl(false) is
        // not set, so the HTTP manager's own base handling applies; no Authorization or staffId
        // header is sent.
        HttpManager.getInstance()
                .uploadFile("/bnd-admin/v1/file/uploadImage")
                .addFile("file", new File(localUrl))
                .execute(new ResponseCallbackOnUiThread<XreimburseDataBean.ImageBean>(null) {
                    @Override
                    public void onFailure(HttpResponse<XreimburseDataBean.ImageBean> response) {
                        ToastUtils.showShort("上传图片失败");
                    }
                    @Override
                    public void onSuccess(Object tag, HttpResponse<XreimburseDataBean.ImageBean> response) {
                        XreimburseDataBean.ImageBean body = response.body;
                        // The upload reply counts as successful on status 200 with data, not on
                        // the code 10200 checked elsewhere; its filePath is handed to recognition.
                        if (body.status==200&&body.data!=null){
                            getGeneralTicket(body.data.filePath);
                        }else{
                            ToastUtils.showShort("上传图片失败");
                        }


                    }
                });

    }


    //报销免登录接口
    private void toTokenLogin() {
        // The token goes into the query string as is, and this request sends no Authorization or
        // staffId header.
        GetRequest getRequest = HttpManager.getInstance().get(base + XreimburseCommonHelper.getInstance().toTokenLogin(token));
        getRequest.useBaseUrl(false)
                  .setConverter(new DefaultConvert())
                  .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                      @Override
                      public void onFailure(HttpResponse<JSONObject> response) {

                      }

                      @Override
                      public void onSuccess(Object tag, HttpResponse<JSONObject> response) {

                      }
                  });
    }


    public void getDialogItemList(String templateGroupType,String businessType,String deleteFlag) {
        GetRequest getRequest = HttpManager.getInstance().get(base + XreimburseCommonHelper.getInstance().getReimFormList(templateGroupType,businessType,deleteFlag));
        getRequest.useBaseUrl(false).addHeader("Authorization", accessToken).addHeader("staffId", staffId).setConverter(new DefaultConvert()).
                execute(new ResponseCallbackOnUiThread<XreimburseDataBean.MenuDetailBean>(null) {
                    @Override
                    public void onFailure(HttpResponse<XreimburseDataBean.MenuDetailBean> response) {
                        mutableLiveData.postValue(null);

                    }

                    @Override
                    public void onSuccess(Object tag, HttpResponse<XreimburseDataBean.MenuDetailBean> response) {
                        // Both a failure and an empty or non-10200 reply post null, so observers
                        // learn the request finished even when there is nothing to show.
                        if(response.body.code==10200&&response.body.data!=null&&response.body.data.size()>0){
                            mutableLiveData.postValue(response.body.data);
                        }else{
                            mutableLiveData.postValue(null);
                        }
                    }
                });
    }

    private void getGeneralTicket(String pic) {
        PostJsonRequest postJsonRequest = HttpManager.getInstance().postJson(base+XreimburseCommonHelper.getInstance().getGeneralTicket());
        postJsonRequest.useBaseUrl(false)
                       .addParam("image_url",pic)
                       .addHeader("Authorization", accessToken).addHeader("staffId", staffId)
                       .setConverter(new DefaultConvert())
                       .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onFailure(HttpResponse<JSONObject> response) {
                LoadingDialogUtils.getInstance().dismissDialog();
                ToastUtils.showShort("识别发票失败");
            }

            @Override
            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                // Both callbacks dismiss the loading dialog first, before any toast or navigation.
                LoadingDialogUtils.getInstance().dismissDialog();
                if(response!=null&&response.body!=null){
                    JSONObject jsonObject = response.body;
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // On code 10200 with a data object, the data is serialized back to JSON text
                    // and passed through H5RouteConfig.invoiceToIdentify to open the local page
                    // with the context stored by init; otherwise the server's message is shown.
                    if(code==10200&&dataObject!=null){
                        String dataJson = dataObject.toString();
                        XreimburseCommonHelper.getInstance().launchLocalWeb(context, H5RouteConfig.invoiceToIdentify(dataJson));
                    }else{
                        ToastUtils.showShort(message);
                    }
                }else{
                    ToastUtils.showShort("识别发票失败");
                }

            }
        });
   }
}
