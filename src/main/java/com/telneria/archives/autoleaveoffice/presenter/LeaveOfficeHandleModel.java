/*
 * Builds one request body per call and sends all four calls through the shared post helper,
 * leaving every answer to the caller's callback. detail and confirm send flat key-value bodies;
 * commit and recommit send a Commit built from the edited record, which carries only the record
 * code and its department list alongside the employee code.
 */
package com.telneria.archives.autoleaveoffice.presenter;

import com.telneria.archives.autoleaveoffice.LeaveOfficeHandleHttpConfig;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.archives.autoleaveoffice.inter.ILeaveOfficeHandle;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The resignation record calls (hrm-foundation/quitEmployeeRecord/v1/*). Each names the current
 * employee, whose role in the record the server answers with.
 */
public class LeaveOfficeHandleModel implements ILeaveOfficeHandle.IModel {

    @Override
    public void detail(String quitEmployeeRecordCode, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack) {
        // The employee code comes from the application cache at call time, not from the record.
        RequestBody body = RxMapBuild.created()
                .put("quitEmployeeRecordCode", quitEmployeeRecordCode)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .buildRequestBody("detail");
        post(LeaveOfficeHandleHttpConfig.detail(), body, rxCallBack);
    }

    @Override
    public void confirm(String quitEmployeeRecordCode, String quitOperationDeptCode, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack) {
        // confirm adds the handling department's code to the record and employee codes.
        RequestBody body = RxMapBuild.created()
                .put("quitEmployeeRecordCode", quitEmployeeRecordCode)
                .put("quitOperationDeptCode", quitOperationDeptCode)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .buildRequestBody("confirm");
        post(LeaveOfficeHandleHttpConfig.confirm(), body, rxCallBack);
    }

    @Override
    public void recommit(LeaveOfficeHandleDetailResponseBean.DataBean data, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack) {
        // Same Commit body as commit; only the endpoint and the label passed to the builder
        // differ.
        post(LeaveOfficeHandleHttpConfig.recommit(), RxMapBuild.created().buildRequestBody(new Commit(data), "recommit"), rxCallBack);
    }

    @Override
    public void commit(LeaveOfficeHandleDetailResponseBean.DataBean data, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack) {
        post(LeaveOfficeHandleHttpConfig.commit(), RxMapBuild.created().buildRequestBody(new Commit(data), "commit"), rxCallBack);
    }

    /**
     * Subscribes right away with the default subscriber around the caller's callback; nothing here
     * looks at the answer.
     */
    private static void post(String url, RequestBody body, RxCallBack<LeaveOfficeHandleDetailResponseBean> rxCallBack) {
        RetrofitClient.getInstance().postAsync(LeaveOfficeHandleDetailResponseBean.class, url, body)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }

    /** The edited record and the employee who sends it. */
    static class Commit {
        /**
         * Read when the Commit is built, which is the moment of sending.
         */
        final String employeeCode = ApplicationCache.getUserCenterInfo().employeeCode;
        final String quitEmployeeRecordCode;
        /**
         * Assigned, not copied: the body holds the same list object as the record.
         */
        final List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> appQuitOperationDeptVOList;

        Commit(LeaveOfficeHandleDetailResponseBean.DataBean data) {
            // The record's other fields are left out of the body.
            quitEmployeeRecordCode = data.quitEmployeeRecordCode;
            appQuitOperationDeptVOList = data.appQuitOperationDeptVOList;
        }
    }
}
