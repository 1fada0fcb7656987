/*
 * Network calls for the approval flow: template lookup, starting an approval, file uploads,
 * region, department and position lists, and handling actions such as transfer, complete,
 * rollback, node insertion, cancel, holiday lookup and copy-state updates. Most methods pass a
 * request object to RetrofitClient.postAsync2 with a URL suffix and a Gson Type captured by an
 * anonymous TypeToken subclass. That lets generic responses such as
 * BaseResult<ArrayList<HolidayType>> keep their type arguments for parsing. Only getTemplateInfo
 * and startApproval are instance methods implementing MyApprovalContract.IModel; the rest are
 * static. Results reach the caller later through the RxCallBack wrapped by
 * RxUtils.getDefaultSubscriber.
 */
package com.telneria.approval.model;

import com.telneria.approval.bean.CheckHomeDataBean;
import com.telneria.approval.bean.ConfirmDataBean;
import com.telneria.approval.bean.HandleApprovalRequest;
import com.telneria.approval.bean.HandleApprovalResult;
import com.telneria.approval.bean.HolidayType;
import com.telneria.approval.bean.QueryDepartmentTreeBean;
import com.telneria.approval.bean.QueryPositionTreeBean;
import com.telneria.approval.bean.RegionListBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.bean.TransmitDataBean;
import com.telneria.approval.bean.UpdateCcStateRequest;
import com.telneria.approval.mvp.MyApprovalContract;
import com.telneria.commonHrm.bean.DataBinFileUpload;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.BaseResult;
import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.network.config.HttpUrlConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyApprovalModel implements MyApprovalContract.IModel {

    private static final String TAG = MyApprovalModel.class.getSimpleName();

    @Override
    public void getTemplateInfo(String templateId, RxCallBack<BaseResponseResult<TemplateInfo.Response>> rxCallBack) {
        // Fills the operator's public fields directly from the cached user at call time, the same
        // four values CheckModels sets through setters.
        CheckHomeDataBean.OperatorBean operatorBean = new CheckHomeDataBean.OperatorBean();
        operatorBean.compId = ApplicationCache.getUserCenterInfo().getCompanyCode();
        operatorBean.staffId = ApplicationCache.getUserCenterInfo().getEmployeeCode();
        operatorBean.userId = ApplicationCache.getUserCenterInfo().getUserCode();
        operatorBean.userName = ApplicationCache.getUserCenterInfo().getName();
        TemplateInfo.Request request = new TemplateInfo.Request();
        request.operator = operatorBean;
        request.templateId = templateId;
        // The anonymous subclass keeps BaseResponseResult<TemplateInfo.Response> available at
        // runtime. A plain class literal would lose the type argument to erasure, and Gson could
        // not build the nested Response.
        Type type = new TypeToken<BaseResponseResult<TemplateInfo.Response>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.getTemplateInfo, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    /**
     * Sends the caller's request exactly as built, adding no operator or identity fields. The
     * envelope is parsed with Void as its payload type.
     */
    @Override
    public void startApproval(StartApprovalBean.Request request, RxCallBack<BaseResponseResult<Void>> rxCallBack) {
        Type type = new TypeToken<BaseResponseResult<Void>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.startApproval, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    /**
     * 上传二进制图片
     *
     * @param listFile 图片文件
     */
    public static void uploadImage(List<File> listFile, RxCallBack<DataBinFileUpload> callBack) {
        // Converts all files into one multipart body and posts it to the URL resolved from the
        // binFileUpload suffix; the two trailing arguments are passed as null.
        RetrofitClient.getInstance().upload(DataBinFileUpload.class, HttpUrlConfig.
                getRequestUrl(HttpUrlConfig.UrlSuffix.binFileUpload), RxUtils.filesToMultipartBody(listFile), null, null)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 电子签名
     */
    public static void signloadImg(String path,RxCallBack<DataBinFileUpload> callBack) {
        // Wraps a single path in a one-element list so the same multipart conversion can be used.
        // new File does not check that the path exists, and the URL here comes from
        // HttpConfig.RequestUrl.binFileUpload() rather than HttpUrlConfig as in uploadImage.
        List<File> fileList = new ArrayList<>();
        File file = new File(path);
        fileList.add(file);
        RetrofitClient.getInstance().upload(DataBinFileUpload.class, HttpConfig.RequestUrl.binFileUpload(),
                RxUtils.filesToMultipartBody(fileList), null, null)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    // 获取城市列表
    public static void getRegionListByInitial(RxCallBack<List<RegionListBean.City>> rxCallBack) {
        RegionListBean.Request request = new RegionListBean.Request();
        // Initials are sent in this order: one group label first, then A to Z, 27 entries in all.
        String[] strings = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            stringList.add(strings[i]);
        }
        request.initialList = stringList;
        // The reply is parsed as a bare List<City>, with no BaseResult or BaseResponseResult
        // envelope around it.
        Type type = new TypeToken<List<RegionListBean.City>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.getRegionListByInitial, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 获取组织结构树
    public static void queryDepartmentTree(RxCallBack<ArrayList<QueryDepartmentTreeBean.Department>> rxCallBack) {
        // Sends only the cached company code; the reply is parsed as an ArrayList of Department.
        QueryDepartmentTreeBean.Request request = new QueryDepartmentTreeBean.Request();
        request.companyCode = ApplicationCache.getUserCenterInfo().getCompanyCode();
        Type type = new TypeToken<ArrayList<QueryDepartmentTreeBean.Department>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.queryDepartmentTree, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 获取岗位树
    public static void queryPositionTree(RxCallBack<ArrayList<QueryPositionTreeBean.Position>> rxCallBack) {
        // The body is built from QueryDepartmentTreeBean.Request as in queryDepartmentTree and
        // holds only companyCode. Only the response type and the URL suffix differ from that
        // method.
        QueryDepartmentTreeBean.Request request = new QueryDepartmentTreeBean.Request();
        request.companyCode = ApplicationCache.getUserCenterInfo().getCompanyCode();
        Type type = new TypeToken<ArrayList<QueryPositionTreeBean.Position>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.queryPositionTree, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 转交
    public static void transfer(HandleApprovalRequest.Transfer request, RxCallBack<TransmitDataBean> rxCallBack) {
        // For a non-generic class such as TransmitDataBean, the TypeToken yields the same Type as
        // the class literal. The caller-built request is posted unchanged.
        Type type = new TypeToken<TransmitDataBean>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.transfer, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 审批完成
    public static void complete(HandleApprovalRequest.Complete request, RxCallBack<ConfirmDataBean> rxCallBack) {
        // The caller supplies the complete request; this method adds no identity fields and parses
        // the reply as ConfirmDataBean.
        Type type = new TypeToken<ConfirmDataBean>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.complete, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 获取回退节点
    public static void getRollbackPoints(HandleApprovalRequest.RollbackPoints request, RxCallBack<HandleApprovalResult.RollbackPointsResult> rxCallBack) {
        // Like the other handling actions below, this posts the request as the caller built it and
        // parses the reply into the matching HandleApprovalResult class.
        Type type = new TypeToken<HandleApprovalResult.RollbackPointsResult>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.getRollbackPoints, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 回退
    public static void rollback(HandleApprovalRequest.Rollback request, RxCallBack<HandleApprovalResult.RollbackResult> rxCallBack) {
        Type type = new TypeToken<HandleApprovalResult.RollbackResult>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.rollback, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 插入节点
    public static void insertNode(HandleApprovalRequest.InsertNode request, RxCallBack<HandleApprovalResult.InsertNodeResult> rxCallBack) {
        Type type = new TypeToken<HandleApprovalResult.InsertNodeResult>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.insertNode, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    // 撤销
    public static void cancel(HandleApprovalRequest.Cancel request, RxCallBack<HandleApprovalResult.CancelResult> rxCallBack) {
        Type type = new TypeToken<HandleApprovalResult.CancelResult>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.cancel, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    //获取可用假期
    public static void getEnableHoliday(RxCallBack<BaseResult<ArrayList<HolidayType>>> rxCallBack) {
        Type type = new TypeToken<BaseResult<ArrayList<HolidayType>>>() {
        }.getType();
        // The company code is appended straight onto the suffix with no separator, and the body is
        // null. With a code of C01, the path is the getEnableHoliday suffix immediately followed
        // by C01; a null code would append the text "null".
        String companyCode = ApplicationCache.getUserCenterInfo().getCompanyCode();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.getEnableHoliday + companyCode, null, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    //更改抄送已读未读状态
    public static void updateCcState(UpdateCcStateRequest request, RxCallBack<BaseResult<Void>> rxCallBack) {
        // The caller's UpdateCcStateRequest is posted unchanged. The reply is parsed as
        // BaseResult<Void>, a BaseResult rather than the BaseResponseResult used by startApproval.
        Type type = new TypeToken<BaseResult<Void>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(HttpUrlConfig.UrlSuffix.updateCcState, request, type)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
