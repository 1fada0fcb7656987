/*
 * Callbacks the route-info screen implements, paired as success and failure per request. In
 * RouteInfoPresenter, a failure receives either the server's message or the error's message.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IRouteInfoView extends IBaseView {

    void getRouteDetailSucc(DataRouteInfo.DataBean data);
    void getRouteDetailFail(String msg);

    void getgetTraceByRouteSucc(List<DataTrack.DataBean> data);
    void getgetTraceByRouteFail(String msg);

    void removeRouteSubByIdSucc();
    void removeRouteSubByIdFail(String msg);

    void getNoApplyForSuccess();
    void getNoApplyForFailure(String msg);

    /**
     * Receives the whole response bean, whereas the route detail and trace callbacks receive only
     * its data part.
     */
    void getRouteTipSuccess(RouteTipBean bean);
    void getRouteTipFailure(String msg);

    void updatePointSucc();
    void updatePointFail(String msg);
    void getRefundMileageSuccess();
    void getRefundMileageFailure(String msg);
    /**
     * Also receives the full response object rather than its data bean.
     */
    void getCancelLationSuccess(DataRouteInfo info);
    void getCancelLationFailure(String msg);
}
