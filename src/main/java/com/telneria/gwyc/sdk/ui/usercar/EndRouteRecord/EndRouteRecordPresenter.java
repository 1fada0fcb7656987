/*
 * Connects the memorandum view to EndRouteRecordModel: each presenter method forwards its
 * arguments to the model with a callback that turns the response into exactly one success or
 * failure call on the view. A reply whose body reports failure through isSucc() and a request that
 * fails in onFailed both reach the same Fail method, carrying the body's message or the
 * throwable's message. Every callback first checks getView() and drops the result when it returns
 * null.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataEndRouteRecord;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class EndRouteRecordPresenter extends BasePresenter<IEndRouteRecordView> implements
        IEndRouteRecordPresenter {
    /**
     * The model holds no state, so both requests share this one instance.
     */
    private EndRouteRecordModel model = new EndRouteRecordModel();

    public EndRouteRecordPresenter(IEndRouteRecordView view) {
        super(view);
    }
    @Override
    public void routeMemorandumSubmit(String id, String routeId, String parkingFee, String foodFee, String bridgeFee, String maintenanceFee, String accommodationFee, String remark) {
        model.routeMemorandumSubmit(id, routeId, parkingFee, foodFee, bridgeFee, maintenanceFee, accommodationFee,
                remark, new RxCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // With no view there is nothing to update, so the reply is ignored.
                        if (getView() == null) {
                            return;
                        }
                        if (baseResult.isSucc()) {
                            getView().routeMemorandumSubmitSucc();
                        } else {
                            getView().routeMemorandumSubmitFail(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                        if (getView() != null) {
                            getView().routeMemorandumSubmitFail(responseThrowable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void routeMemorandumGetByRouteId(String routeId) {
        model.routeMemorandumGetByRouteId(routeId, new RxCallBack<DataEndRouteRecord>() {
            @Override
            public void onSuccess(DataEndRouteRecord dataEndRouteRecord) {
                if (getView() == null) {
                    return;
                }
                // getData() is passed on only when isSucc() is true; the view also accepts a null
                // DataBean and then leaves its fields as they are.
                if (dataEndRouteRecord.isSucc()) {
                    getView().routeMemorandumGetByRouteIdSucc(dataEndRouteRecord.getData());
                } else {
                    getView().routeMemorandumGetByRouteIdFail(dataEndRouteRecord.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().routeMemorandumGetByRouteIdFail(responseThrowable.getMessage());
                }
            }
        });
    }
}
