/*
 * Static helpers that post approval-list, contact-search, leave-duration and process-model
 * requests to the server and report results asynchronously. Each method builds a request body with
 * RxMapBuild2, filling identity fields from the user cached in ApplicationCache at the moment of
 * the call. It posts the body through the RetrofitClient singleton and subscribes the caller's
 * RxCallBack via RxUtils.getDefaultSubscriber. Methods return at once, and the parsed response
 * bean arrives later through the callback. No state is kept between calls; only
 * getStartModelInfoV2 reads shared state, the static CheckBase.branchItem.
 */
package com.telneria.approval.model;

import com.telneria.approval.bean.AlreadyListBean;
import com.telneria.approval.bean.AutoTimeBean;
import com.telneria.approval.bean.CheckHomeBean;
import com.telneria.approval.bean.CheckHomeDataBean;
import com.telneria.approval.bean.CheckLinkManBean;
import com.telneria.approval.bean.LinkDataBean;
import com.telneria.approval.bean.MySendLoadingBean;
import com.telneria.approval.bean.PendingListBean;
import com.telneria.approval.bean.UnReadListBean;
import com.telneria.approval.cache.CheckBase;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild2;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CheckModels {

    /**
     * Sends an operator object built from four cached identity values (company code, employee
     * code, user code and name) together with platform "app". The URL is concatenated from
     * BASE_URL_API and a fixed path, not taken from an HttpConfig.RequestUrl helper as the other
     * methods here do.
     */
    public static void queryStartApprovalGroupList(RxCallBack<CheckHomeBean> rxCallBack) {
        CheckHomeDataBean.OperatorBean operatorBean = new CheckHomeDataBean.OperatorBean();
        operatorBean.setCompId(ApplicationCache.getUserCenterInfo().getCompanyCode());
        operatorBean.setStaffId(ApplicationCache.getUserCenterInfo().getEmployeeCode());
        operatorBean.setUserId(ApplicationCache.getUserCenterInfo().getUserCode());
        operatorBean.setUserName(ApplicationCache.getUserCenterInfo().getName());
        RequestBody body = RxMapBuild2.created().put("operator", operatorBean)
                .put("platform", "app").buildRequestBody("CheckModels");
        String url = HttpConfig.BASE_URL_API + "hrm-approval/form/v3.0/app/group/queryStartApprovalGroupList";
        RetrofitClient.getInstance().postAsync(CheckHomeBean.class, url, body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    /**
     * 待审批
     */
    public static void queryCurrentUserTaskList(int i, int pageSize, RxCallBack<PendingListBean> rxCallBack) {
        // page and size are forwarded unchanged. The identity mapping used throughout this class
        // is that sysUserId carries the cached user code, userId the employee code and
        // filterCompanyId the company code. approvalType is fixed to "DRILR".
        RequestBody body = RxMapBuild2.created()
                .put("page", i)
                .put("size", pageSize)
                .put("approvalType", "DRILR")
                .put("sysUserId", ApplicationCache.getUserCenterInfo().getUserCode())
                .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("filterCompanyId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .buildRequestBody("CheckModels");
        RetrofitClient.getInstance().postAsync(PendingListBean.class, HttpConfig.RequestUrl.myPendingList(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }


    /**
     * 已审批
     */
    public static void queryApprovedList(int i, int PageSize, RxCallBack<AlreadyListBean> rxCallBack) {
        // Uses the same paging and identity fields as the pending list plus fixed filters.
        // dealType and flowType are put as the strings "1" and "0" while type is the int 0,
        // whereas queryCcListByMe puts flowType as the int 0, so keep these literal types as
        // written when editing.
        RequestBody body = RxMapBuild2.created()
                .put("page", i)
                .put("size", PageSize)
                .put("dealType", "1")
                .put("flowType", "0")
                .put("type", 0)
                .put("approvalType", "DRILR")
                .put("sysUserId", ApplicationCache.getUserCenterInfo().getUserCode())
                .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("filterCompanyId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .buildRequestBody("CheckModels");
        RetrofitClient.getInstance().postAsync(AlreadyListBean.class, HttpConfig.RequestUrl.myAlreadyList(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    //抄我的

    /**
     * @param dealType   处理状态
     * @param i          页码
     * @param pageSize   每页条数
     * @param rxCallBack 回调
     */
    public static void queryCcListByMe(int dealType,int i, int pageSize, RxCallBack<UnReadListBean> rxCallBack) {
        // Unlike the other list queries, dealType comes from the caller and no approvalType is
        // sent; flowType is fixed to the int 0.
        RequestBody body = RxMapBuild2.created()
                .put("page", i)
                .put("flowType", 0)
                .put("size", pageSize)
                .put("dealType",dealType)
                .put("sysUserId", ApplicationCache.getUserCenterInfo().getUserCode())
                .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("filterCompanyId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .buildRequestBody("CheckModels");
        RetrofitClient.getInstance().postAsync(UnReadListBean.class, HttpConfig.RequestUrl.copyMeUnReadList(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }


    /**
     * 我发起的
     */
    public static void queryLaunchListByMe(List<String> sendType,int i, int pageSize, RxCallBack<MySendLoadingBean> rxCallBack) {

            // sendType is copied into a new ArrayList<Object> that goes into the body as
            // flowTypes, so the body holds a list separate from the caller's. A null sendType
            // throws NullPointerException here, and an empty one sends an empty flowTypes list.
            ArrayList<Object> objects = new ArrayList<>();
            objects.addAll(sendType);
            RequestBody body = RxMapBuild2.created()
                    .put("page", i)
                    .put("flowTypes", objects)
                    .put("size", pageSize)
                    .put("sysUserId", ApplicationCache.getUserCenterInfo().getUserCode())
                    .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                    .put("filterCompanyId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                    .buildRequestBody("CheckModels");
            RetrofitClient.getInstance().postAsync(MySendLoadingBean.class, HttpConfig.RequestUrl.SendLoadingUrl(), body)
                    .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));


    }

    /**
     * 催办
     */
    public static void urge(String id, RxCallBack<Object> rxCallBack) {
        // Identifies the process only by processId plus the cached employee and company codes;
        // noticeType is fixed to 1 and no sysUserId is sent.
        RequestBody body = RxMapBuild2.created()
                .put("noticeType",1)
                .put("processId",id)
                .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("filterCompanyId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .buildRequestBody("CheckModels");
        // The reply is parsed as MySendLoadingBean, and the Object-typed callback receives that
        // instance.
        RetrofitClient.getInstance().postAsync(MySendLoadingBean.class, HttpConfig.RequestUrl.UrgeTaskUrl(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));

    }

    /**
     * 查询联系人
     */
    public static void queryEmployeeDetailAndOpenId(String str, int pageNum, int row, RxCallBack<CheckLinkManBean> rxCallBack) {
        // Searches by employeeName within the cached company. Paging uses the keys pageNum and row
        // instead of page and size, and deptCode, postCode and roleCode are always sent as empty
        // strings.
        RequestBody body = RxMapBuild2.created()
                .put("companyCode", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .put("employeeName", str)
                .put("deptCode", "")
                .put("postCode", "")
                .put("roleCode", "")
                .put("pageNum", pageNum)
                .put("row", row)
                .buildRequestBody("CheckModels");

        RetrofitClient.getInstance().postAsync(CheckLinkManBean.class, HttpConfig.RequestUrl.CheckManUrl(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));

    }


    /**
     * 请假时长
     */
    public static void getWorkRankManHours(String startTiem, String endTiem, RxCallBack<AutoTimeBean> rxCallBack) {
        // startTiem and endTiem are forwarded as-is with no parsing or ordering check, so their
        // format has to match what the endpoint expects. The employee is always the cached one and
        // is never passed in.
        RequestBody body = RxMapBuild2.created()
                .put("companyCode", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .put("employeeCode", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("startTime", startTiem)
                .put("endTime", endTiem).buildRequestBody("CheckModels");

        RetrofitClient.getInstance().postAsync(AutoTimeBean.class, HttpConfig.RequestUrl.AutoTimeUrl(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));

    }


    /**
     * 获取发起流程的模型信息
     */
    public static void getStartModelInfoV2(String string, RxCallBack<LinkDataBean> rxCallBack) {
        // variables is read from the static CheckBase.branchItem at call time, so it has to be
        // filled before this method runs. tenantId carries the company code and userId the
        // employee code.
        RequestBody body = RxMapBuild2.created()
                .put("modelId", string)
                .put("tenantId", ApplicationCache.getUserCenterInfo().getCompanyCode())
                .put("userId", ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .put("variables", CheckBase.branchItem).buildRequestBody("CheckModels");

        RetrofitClient.getInstance().postAsync(LinkDataBean.class, HttpConfig.RequestUrl.GetLinkUrl(), body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));

    }


}
