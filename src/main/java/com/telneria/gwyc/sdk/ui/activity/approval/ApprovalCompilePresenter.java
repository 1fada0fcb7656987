/*
 * Bridges the approval-list screen to ApprovalCompileModel. Each public method starts one
 * asynchronous request on the model and turns its RxCallBack result into a success or failure call
 * on the attached view. A reply whose isSucc() is false is reported as a failure carrying the
 * server message, in the same way a transport error is reported with the throwable's message.
 * Every callback checks getView() first, so a reply that arrives after the view has been detached
 * is dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.bean.ApprovalCompileBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

public class ApprovalCompilePresenter extends BasePresenter<IApprovalCompileView> implements IApprovalCompilePresenter {


    /**
     * Created once in the constructor and shared by both requests; it is never replaced.
     */
    private ApprovalCompileModel approvalCompileModel;

    public ApprovalCompilePresenter(IApprovalCompileView view) {
        super(view);
        approvalCompileModel = new ApprovalCompileModel();
    }

    /**
     * All seven filters pass through unchanged as strings, and the caller drives paging through
     * pageNo and pageSize.
     */
    @Override
    public void getApprovalCompile(String status, String pageNo, String pageSize, String type, String beginTime, String endTime,String searchValue) {
        approvalCompileModel.getApprovalList(status, pageNo, pageSize, type, beginTime, endTime,searchValue, new RxCallBack<ApprovalRouteBean>() {
            @Override
            public void onSuccess(ApprovalRouteBean bean) {
                if (getView() != null) {
                    // A delivered response can still be a business failure, so isSucc decides
                    // which view callback runs.
                    if (bean.isSucc()) {
                        getView().getApprovalCompileSuccess(bean);
                    } else {
                        getView().getApprovalCompileFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // The null check covers a view that was detached while the request was in flight.
                if (getView() != null) {
                    getView().getApprovalCompileFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Deletes all given ids in one request, handling the result the same way as getApprovalCompile
     * but through the delete-specific view callbacks.
     */
    @Override
    public void deleteApprovalCompile(List<String> ids) {
        approvalCompileModel.deleteApprovalCompile(ids, new RxCallBack<ApprovalCompileBean>() {
            @Override
            public void onSuccess(ApprovalCompileBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().deleteApprovalSuccess(bean);
                    } else {
                        getView().deleteApprovalFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().deleteApprovalFailure(throwable.getMessage());
                }
            }
        });
    }

}
