/*
 * Fetches route tip data for a route ID through PublicModel and passes a successful RouteTipBean
 * to the caller's callback; a server refusal or request failure shows a toast instead, and the
 * callback is not called.
 */
package com.telneria.gwyc.sdk.utils.apply;

import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class NoticeMileageUtils {

    /**
     * 获取路线提示信息
     *
     * @param routeId
     */
    public static void getTipsMileage(String routeId, OnResultCallBack onResultCallBack) {
        new PublicModel().getRouteTips(routeId, new RxCallBack<RouteTipBean>() {
            @Override
            public void onSuccess(RouteTipBean routeTipBean) {
                if (routeTipBean.isSucc()) {
                    onResultCallBack.onSuccessCallBack(routeTipBean);
                } else {
                    ToastUtils.showLocalToast(routeTipBean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ToastUtils.showLocalToast(throwable.getMessage());
            }
        });
    }

    /**
     * Called only on success, so callers get no signal on refusal or failure.
     */
    public interface OnResultCallBack {
        void onSuccessCallBack(RouteTipBean routeTipBean);
    }
}
