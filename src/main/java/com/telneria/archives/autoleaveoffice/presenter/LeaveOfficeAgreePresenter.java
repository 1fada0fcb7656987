/*
 * Builds the confirm body from the record and scheme codes plus the logged-in employee's code,
 * posts it, and turns the answer into exactly one of the view's two callbacks. Nothing is
 * delivered once the view has gone.
 */
package com.telneria.archives.autoleaveoffice.presenter;

import com.telneria.archives.autoleaveoffice.LeaveOfficeHandleHttpConfig;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.archives.autoleaveoffice.inter.ILeaveOfficeAgree;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import okhttp3.RequestBody;

/**
 * Sends the current employee's confirmation of a resignation record; an answer whose code is
 * not 200 is an error with the server's message.
 */
public class LeaveOfficeAgreePresenter extends BasePresenter<ILeaveOfficeAgree.IView> implements ILeaveOfficeAgree.IPresenter {

    public LeaveOfficeAgreePresenter(ILeaveOfficeAgree.IView view) {
        super(view);
    }

    @Override
    public void confirm(String quitEmployeeRecordCode, String quitSchemeCode) {
        // The employee code is read when the body is built, so it is whoever is logged in at that
        // moment.
        RequestBody body = RxMapBuild.created()
                .put("quitEmployeeRecordCode", quitEmployeeRecordCode)
                .put("quitSchemeCode", quitSchemeCode)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .buildRequestBody("confirm");
        RetrofitClient.getInstance().postAsync(LeaveOfficeHandleDetailResponseBean.class, LeaveOfficeHandleHttpConfig.confirm(), body)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<LeaveOfficeHandleDetailResponseBean>() {
                    @Override
                    public void onSucessed(LeaveOfficeHandleDetailResponseBean bean) {
                        // A view detached while the request ran gets neither callback, and the
                        // answer is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Success needs all three: a body, code 200 and a data part; code 200 with
                        // no data still goes to confirmError.
                        if (bean != null && bean.code == 200 && bean.data != null) {
                            getView().confirmSuccess(bean);
                        } else {
                            // With no body at all, the view gets a null message and must cope with
                            // it.
                            getView().confirmError(bean == null ? null : bean.message);
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        if (getView() != null) {
                            // Failures reported by the request use the throwable's message instead
                            // of the server's.
                            getView().confirmError(throwable.getMessage());
                        }
                    }
                }));
    }
}
