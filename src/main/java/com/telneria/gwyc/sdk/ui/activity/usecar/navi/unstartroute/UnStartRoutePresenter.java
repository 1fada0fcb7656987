/*
 * Fetches the unstarted routes through UnStartRouteModel and reports the outcome to the attached
 * view. Success is reported only when the response says isSucc.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.usercar.navi.UnStartRouteModel;

public class UnStartRoutePresenter extends BasePresenter<IUnStartRouteView>implements IUnStartRoutePresenter {
    private UnStartRouteModel model = new UnStartRouteModel();

    public UnStartRoutePresenter(IUnStartRouteView iView) {
        super(iView);
    }


    @Override
    public void getUnStartRoute() {
        model.getUnStartRoute(new RxCallBack<DataUnStartRoute>() {
            @Override
            public void onSuccess(DataUnStartRoute dataUnStartRoute) {
                // The response may arrive after the view is detached, so a null view drops the
                // result.
                if (getView() == null) {
                    return;
                }
                if(dataUnStartRoute.isSucc()){
                    getView().getUnStartRouteSucc(dataUnStartRoute.getData());
                }else{
                    // A response that arrives but is not successful goes to the same failure
                    // callback as a network error, carrying the server message.
                    getView().getUnStartRouteFail(dataUnStartRoute.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getUnStartRouteFail(e.getMessage());
                }
            }
        });
    }
}
