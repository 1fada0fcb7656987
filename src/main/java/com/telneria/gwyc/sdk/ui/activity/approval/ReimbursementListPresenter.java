/*
 * Loads the user's unfinished routes through ApprovalModel and passes the outcome to the attached
 * IReimbursementListView. getUnFinishedRoute forwards its arguments, with a fixed "1" in the
 * fourth position. A response marked successful goes to getUnFinishedRouteSucc with its data. An
 * unsuccessful response and a request error both go to getUnFinishedRouteFail with a message.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ReimbursementListPresenter extends BasePresenter<IReimbursementListView> implements IReimbursementListPresenter {

    private ApprovalModel routeModel;

    public ReimbursementListPresenter(IReimbursementListView view) {
        super(view);
        routeModel = new ApprovalModel();
    }

    @Override
    public void getUnFinishedRoute(String companyId, String userId, String page, String token, String isByPage) {
        routeModel.getUnFinishedRoute(companyId, userId, page, "1", token, isByPage, new RxCallBack<DataApprovalList>() {
            @Override
            public void onSuccess(DataApprovalList response) {
                // The view may be detached by the time the callback runs, so both callbacks check
                // getView before using it.
                if (getView() == null) {
                    return;
                }
                if (response.isSucc()) {
                    getView().getUnFinishedRouteSucc(response.getData());
                } else {
                    getView().getUnFinishedRouteFail(response.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getUnFinishedRouteFail(e.getMessage());
                }
            }
        });
    }
}
