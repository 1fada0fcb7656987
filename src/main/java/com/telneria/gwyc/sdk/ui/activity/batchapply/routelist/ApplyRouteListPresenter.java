/*
 * Connects the route list view to ApplyRouteListModel: getBatchApplyRouteList forwards the filter
 * values to the model and turns the callback into view calls. A response whose isSucc is true
 * passes its data to getBatchApplyRouteListSucc. A response that is not marked succ, or a
 * transport failure, passes a message to getBatchApplyRouteListFail.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ApplyRouteListPresenter extends BasePresenter<IApplyRouteListListView> implements IApplyRouteListPresenter {

    public ApplyRouteListPresenter(IApplyRouteListListView iView) {
        super(iView);
    }

    /**
     * Built once per presenter and shared across requests, since the model keeps no state.
     */
    private ApplyRouteListModel routeModel = new ApplyRouteListModel();

    @Override
    public void getBatchApplyRouteList(String startTime, String endTime,String pageNum,String isTask) {
        routeModel.getBatchApplyRouteList(startTime, endTime,pageNum,isTask, new RxCallBack<ApprovalRouteBean>() {
            @Override
            public void onSuccess(ApprovalRouteBean bean) {
                // Drops the result when no view is attached, so a late response does not call into
                // a released screen.
                if(getView() == null) return;
                if (bean.isSucc()) {
                    getView().getBatchApplyRouteListSucc(bean.getData());
                } else {
                    // A reply that the server marks as failed goes to the same failure callback as
                    // a network error, using the server's message.
                    getView().getBatchApplyRouteListFail(bean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() == null) return;
                getView().getBatchApplyRouteListFail(throwable.getMessage());
            }
        });
    }
}
