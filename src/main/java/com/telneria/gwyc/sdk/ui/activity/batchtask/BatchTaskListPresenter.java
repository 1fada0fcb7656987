/*
 * Loads the batch task list for the screen: the filters come from the caller, and the logged-in
 * user's company id and a fixed source value are added to them. The model call then runs through
 * the shared scheduler and lifecycle transformer, and the result or error goes to the view.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class BatchTaskListPresenter extends BasePresenter<BatchTaskContract.Model, BatchTaskContract.View> {
    @Override
    protected BatchTaskContract.Model createModel() {
        return new BatchTaskListModel();
    }

    public void getBatchTaskListInfo(String type,
                                     String routeType, String carPurposeId,String keyWord) {
        // The company id always comes from the login state, never from the caller.
        String comId = UserHelper.getInstance().getLoginComId();
        // The source argument is always the literal "10000".
        getModel().getTaskListInfo(comId, type, routeType, carPurposeId,"10000",keyWord)
                .compose(RxSchedulers.<ApprovalRouteBean.ApprovalBean>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ApprovalRouteBean.ApprovalBean>() {

                    @Override
                    public void onSuccess(ApprovalRouteBean.ApprovalBean approvalBean) {
                        // BaseObserver decides success from the wrapped result and hands over only
                        // the approval data.
                        getView().showTaskListData(approvalBean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean isNetWorkError) {
                        // The third argument names this request for the view's error handling.
                        getView().showError(message, isNetWorkError, "getBatchTaskListInfo");
                    }
                });
    }
}
