/*
 * Callbacks a page implements to receive the results of ICheckRunningRoutePresenter requests, with
 * a success method and a failure method for each request. Failure methods receive only a message
 * string. Success methods receive the parsed bean or the list of routes not yet started; the
 * company switch success receives nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface ICheckRunningRouteView  extends IBaseView {

    void getRunningRouteFail(String msg);

    void getUseCarServeSuccess(UseCarDredgeBean data);

    void getUseCarServeFailure(String msg);

    void getCanUseCarSuccess(CanUseCarBean data);

    void getCanUseCarFailure(String message);

    void getCompanyCarNumSuccess(CompanyCarNumBean data);

    void getCompanyCarNumFailure(String message);

    void getSetLoginCompanySuccess();

    void getSetLoginCompanyFailure(String message);

    void getUnStartRouteFail(String message);

    void getUnStartRouteSucc(List<DataUnStartRoute.DataBean> dataBeans);
}
