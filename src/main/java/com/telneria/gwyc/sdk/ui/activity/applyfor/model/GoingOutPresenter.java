/*
 * Drives the going-out application screen. Each presenter method passes its arguments to a
 * GoingOutModel, waits for the asynchronous RxCallBack reply, and hands the outcome to the
 * attached IGoingOutView. A reply flagged isSucc goes to the view's matching success method. A
 * reply with isSucc false goes to the matching failure method with the server's message, and a
 * transport failure goes there with the throwable's message. Every callback first checks
 * getView(), so a reply that arrives when no view is attached is dropped instead of dereferencing
 * null. The only state is the single model created in the constructor.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class GoingOutPresenter extends BasePresenter<IGoingOutView> implements IGoingOutPresenter {

    /**
     * Created once per presenter and reused for every request, so all network calls in this class
     * go through this one instance.
     */
    private GoingOutModel goingOutModel;

    /**
     * The view is handed to BasePresenter, which getView() later reads; the model is built here so
     * that every method can be called right after construction.
     */
    public GoingOutPresenter(IGoingOutView view) {
        super(view);
        goingOutModel = new GoingOutModel();
    }

    @Override
    public void getRouteDetail(String routeId) {
        // On success the whole DataRouteInfo is passed on, so the view reads the route fields
        // itself; on a reply with isSucc false, only the server's message reaches the view.
        goingOutModel.getRouteDetail(routeId,new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo result) {
                // This guard is repeated in every callback: the request can finish after the view
                // is gone, and calling getView() methods on null would throw.
                if(getView() == null){
                    return;
                }
                if(result.isSucc()){
                    getView().getRouteDetailSuccess(result);
                }else{
                    getView().getRouteDetailFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                // Transport and response errors arrive as a ResponseThrowable, and its message is
                // the only detail the view receives.
                getView().getRouteDetailFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getCanUseCar(String startTime, String endTime, String carType) {
        // The third argument, named carType here, is forwarded unchanged as the model's third
        // argument.
        goingOutModel.CanUseCar(startTime,endTime,carType,new RxCallBack<CanChoseCarBean>() {
            @Override
            public void onSuccess(CanChoseCarBean result) {
                if(getView() == null){
                    return;
                }
                if(result.isSucc()){
                    getView().getCanUseCarSuccess(result);
                }else{
                    getView().getCanUseCarFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getCanUseCarFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getUseCarReason(String companyId) {
        // Loads the selectable use reasons for the given company, and the bean is passed whole to
        // getCarUseReasonSuccess.
        goingOutModel.UseCarReason(companyId,new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean result) {
                if(getView() == null){
                    return;
                }
                if(result.isSucc()){
                    getView().getCarUseReasonSuccess(result);
                }else{
                    getView().getCarUseReasonFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getCarUseReasonFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getQueryCompanyIsPhoto(String companyId, String carId) {
        goingOutModel.queryCompanyIsPhoto(companyId, carId, new RxCallBack<CompanyIsPhotoBean>() {
            @Override
            public void onSuccess(CompanyIsPhotoBean companyIsPhotoBean) {
                if(getView() == null){
                    return;
                }
                if(companyIsPhotoBean.isSucc()) {
                    // Only the flag from data.isRoutePhotograph() is passed on, so the view
                    // receives a plain boolean rather than the bean.
                    getView().getQueryCompanyIsPhotoSuccess(companyIsPhotoBean.getData().isRoutePhotograph());
                }else{
                    getView().getQueryCompanyIsPhotoFailure(companyIsPhotoBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getQueryCompanyIsPhotoFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getQueryLeaseCarPrice(String carId) {
        goingOutModel.queryLeaseCarPrice(carId, new RxCallBack<CarLeasePriceBean>() {
            @Override
            public void onSuccess(CarLeasePriceBean carLeasePriceBean) {
                if(getView() == null){
                    return;
                }
                if(carLeasePriceBean.isSucc()) {
                    // The full price bean is passed through unchanged, so the view extracts the
                    // price fields itself.
                    getView().getQueryLeaseCarPriceSuccess(carLeasePriceBean);
                }else{
                    getView().getQueryLeaseCarPriceFailure(carLeasePriceBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getQueryLeaseCarPriceFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getBusinessInfo(String type, String applyId) {
        // The model returns an untyped BaseResult, so the payload is converted to BusinessFlowBean
        // here rather than in the model.
        goingOutModel.getBusinessFlowInfo(type, applyId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if(getView() == null){
                    return;
                }
                if(result.isSucc()){
                    try {
                        // Round-trips the data through JSON: Gson serialises whatever object
                        // getData() holds, then parses that text into BusinessFlowBean, which
                        // gives typed fields regardless of how the data was first parsed.
                        Gson gson = new Gson();
                        String data = gson.toJson(result.getData());
                        BusinessFlowBean businessFlowBean = gson.fromJson(data, BusinessFlowBean.class);
                        getView().getBusinessFlowSuccess(businessFlowBean);
                    } catch (Exception e) {
                        getView().getBusinessFlowFailure("数据异常请联系客服");
                        e.printStackTrace();
                    }
                }else{
                    getView().getBusinessFlowFailure(result.getMessage());
                }
            }


            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getBusinessFlowFailure(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void getSubmitUseCarApply(String userId, String companyId, String getCarType, String getCarReason, String startTime, String endTime, String getCarUser, String getCarPhone, String getCarMark, String department, String deptid, String extraInfo, List<GoingTripAddressBody> addressBodies, String startAddress, String endAddress, String carType, List<PeerPeopleBody> peerList, BusinessApproveBean businessApproveRule, JsonObject ccMap) {
        // All nineteen inputs are forwarded to the model in the same order, followed by the
        // callback. The success path calls getSubmitUseCarSuccess with no data, so the view learns
        // only that the submit succeeded.
        goingOutModel.getSubmitUseCarApply( userId,  companyId,  getCarType,  getCarReason,  startTime,  endTime,  getCarUser,  getCarPhone,  getCarMark,  department, deptid, extraInfo,  addressBodies,  startAddress,  endAddress,  carType,  peerList,  businessApproveRule, ccMap,new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if(getView() == null){
                    return;
                }
                if(result.isSucc()){
                    getView().getSubmitUseCarSuccess();
                }else{
                    getView().getSubmitUseCarFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView() == null){
                    return;
                }
                getView().getSubmitUseCarFailure(responseThrowable.getMessage());
            }
        });
    }
}
