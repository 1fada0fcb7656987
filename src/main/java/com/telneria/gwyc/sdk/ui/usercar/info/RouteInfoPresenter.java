/*
 * Turns screen requests into RouteInfoModel calls and routes each response to the matching
 * IRouteInfoView callback. Each callback first checks getView() and drops the result when it
 * returns null. A response whose isSucc() is true goes to the success callback; otherwise its
 * getMessage() goes to the failure callback. Errors delivered to onFailed reach that same failure
 * callback with the throwable's message. updatePoint is the exception: neither of its callbacks
 * forwards anything to the view.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataDeleteRoute;
import com.telneria.gwyc.sdk.entity.DataNoApplyFor;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RouteInfoPresenter extends BasePresenter<IRouteInfoView> implements IRouteInfoPresenter {

    /**
     * Created once in the constructor and reused by every request; RouteInfoModel has no fields,
     * so sharing it carries no state.
     */
    private RouteInfoModel model;

    public RouteInfoPresenter(IRouteInfoView view) {
        super(view);
        model = new RouteInfoModel();
    }

    @Override
    public void getRouteDetail(String routeId) {
        model.getRouteDetail(routeId, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo dataRouteInfo) {
                // A null view means there is nothing to update, so the response is discarded.
                if(getView()==null){
                    return;
                }
                // Both accepted and rejected replies arrive in onSuccess, and isSucc() picks the
                // branch: for example, false sends getMessage() to getRouteDetailFail.
                if(dataRouteInfo.isSucc()){
                    getView().getRouteDetailSucc(dataRouteInfo.getData());
                }else{
                    getView().getRouteDetailFail(dataRouteInfo.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView()!=null){
                    getView().getRouteDetailFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getTraceByRoute(String routeId, String routeSubId) {
        // routeSubId may be null or empty, in which case the model leaves it out of the request.
        model.getTraceByRoute(routeId, routeSubId, new RxCallBack<DataTrack>() {
            @Override
            public void onSuccess(DataTrack dataTrack) {
                if(getView()==null){
                    return;
                }
                if(dataTrack.isSucc()){
                    getView().getgetTraceByRouteSucc(dataTrack.getData());
                }else{
                    getView().getgetTraceByRouteFail(dataTrack.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView()!=null){
                    getView().getgetTraceByRouteFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void removeRouteSubById(String routeId, String routeSubId) {
        model.removeRouteSubById(routeId, routeSubId, new RxCallBack<DataDeleteRoute>() {
            @Override
            public void onSuccess(DataDeleteRoute dataDeleteRoute) {
                if(getView()==null){
                    return;
                }
                // Only the outcome reaches the view; the DataDeleteRoute payload is not passed on.
                if(dataDeleteRoute.isSucc()){
                    getView().removeRouteSubByIdSucc();
                }else{
                    getView().removeRouteSubByIdFail(dataDeleteRoute.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView()!=null){
                    getView().removeRouteSubByIdFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getNoApplyFor(String routeId) {
        model.getNoApplyFor(routeId, new RxCallBack<DataNoApplyFor>() {
            @Override
            public void onSuccess(DataNoApplyFor dnaf) {
                if(getView() == null){
                    return;
                }

                // As with removal, the payload is dropped and only success or the message is
                // reported.
                if(dnaf.isSucc()){
                    getView().getNoApplyForSuccess();
                }else{
                    getView().getNoApplyForFailure(dnaf.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null){
                    getView().getNoApplyForFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRouteTip(String routeType) {
        // routeType is forwarded, but the model ignores it and sends the logged-in company id
        // instead.
        model.getRouteTips(routeType,new RxCallBack<RouteTipBean>() {
            @Override
            public void onSuccess(RouteTipBean bean) {
                if(getView() == null){
                    return;
                }
                if(bean.isSucc()){
                    // The whole bean is handed over, so the view reads the tips from it directly.
                    getView().getRouteTipSuccess(bean);
                }else{
                    getView().getRouteTipFailure(bean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null){
                    getView().getRouteTipFailure(throwable.getMessage());
                }
            }
        });
    }

    // 结果不回传给界面
    @Override
    public void updatePoint(String routeId, String routeSubId,boolean mapMatch) {
        // Neither callback forwards anything to the view, so callers learn nothing about the
        // result.
        model.updatePoint(routeId, routeSubId, mapMatch, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult dnaf) {
                if(getView() == null){
                    return;
                }

                dnaf.isSucc();
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

            }
        });
    }
    /**
     * Despite the get prefix, this submits the expense mileage through the model's
     * commitRefundMileage, and its success callback carries no data.
     */
    public void getRefundMileage(String routeId, String expenseRoad){
        model.commitRefundMileage(routeId, expenseRoad, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if(getView() != null){
                    if(baseResult.isSucc()){
                        getView().getRefundMileageSuccess();
                    }else{
                        getView().getRefundMileageFailure(baseResult.getMessage());
                    }
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null){
                    getView().getRefundMileageFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCancelLation(String routeId) {
        model.getCancellaion(routeId, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo baseResult) {
                if(getView() != null){
                    if(baseResult.isSucc()){
                        // Success passes the full DataRouteInfo rather than getData(), unlike
                        // getRouteDetail.
                        getView().getCancelLationSuccess(baseResult);
                    }else{
                        getView().getCancelLationFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null){
                    getView().getCancelLationFailure(throwable.getMessage());
                }
            }
        });
    }
}
