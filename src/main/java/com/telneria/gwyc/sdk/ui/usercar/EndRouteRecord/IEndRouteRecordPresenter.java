/*
 * Declares the two actions the memorandum screen asks of its presenter: saving the memorandum
 * fields and loading one by route id.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IEndRouteRecordPresenter extends IBasePresenter {
    void routeMemorandumSubmit(String id, String routeId, String parkingFee, String foodFee, String bridgeFee,
                               String maintenanceFee, String accommodationFee, String remark);

    void routeMemorandumGetByRouteId(String routeId);
}
