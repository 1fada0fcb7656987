/*
 * Fetches the cars usable in a time window through ApplyForModel and reports the outcome to the
 * view. A response whose isSucc() is false goes to the failure callback with the server message,
 * the same way a transport error does.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.timecar;

import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel;

/**
 * 选择时间租车
 */
public class SelectTimeCarPresenter extends BasePresenter<ISelectTimeView> implements ISelectTimeCarPresenter {
    private ApplyForModel applyForModel;

    public SelectTimeCarPresenter(ISelectTimeView selectTimeCarView) {
        super(selectTimeCarView);
        this.applyForModel = new ApplyForModel();
    }

    @Override
    public void getCanUseCar(String staffNo, String lendStartTime, String lendEndTime, String carId) {
        applyForModel.CanUseCar(staffNo, lendStartTime, lendEndTime, carId, new RxCallBack<UsableCarBean>() {
            @Override
            public void onSuccess(UsableCarBean usableCarBean) {
                // Both callbacks check getView() first, so a result that arrives while no view is
                // attached is dropped.
                if (getView() != null) {
                    if (usableCarBean.isSucc()) {
                        getView().CanUseCarSuccess(usableCarBean);
                    } else {
                        getView().CanUseCarFailure(usableCarBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().CanUseCarFailure(responseThrowable.getMessage());
                }
            }
        });
    }
}
