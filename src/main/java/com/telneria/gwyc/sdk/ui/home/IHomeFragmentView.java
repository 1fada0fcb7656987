/*
 * Receives the results of the presenter's requests, with most requests having a success method and
 * a failure method that takes a message. Failure methods get either the server message or the
 * request exception message.
 */
package com.telneria.gwyc.sdk.ui.home;

import com.telneria.gwyc.sdk.entity.DataRouteListHome;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.bean.JinGangAreaDataBean;
import com.telneria.gwyc.sdk.entity.bean.MyDialogBean;
import com.telneria.gwyc.sdk.entity.bean.PeriodBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

import org.json.JSONObject;

public interface IHomeFragmentView extends IBaseView {

    void getPeriodSuccess(PeriodBean periodBean);

    void getPeriodFailure(String  msg);

    void getRouteTipSuccess(RouteTipBean routeTipBean);

    void getRouteTipFailure(String msg);

    void signMyDialogSuccess();

    void signMyDialogFailure(String msg);

    void getMyDialogSuccess(MyDialogBean data);

    void getMyDialogFailure(String msg);

    /**
     * Gets only the inner route list, not the response wrapper.
     */
    void routeListForAppHomeSucc(List<DataRouteListHome.DataBean> dataBeans);

    void routeListForAppHomeFail(String msg);

    /**
     * Gets the unread count after it has been parsed from the response string.
     */
    void getMessageSuccess(int msg);

    void getMessageFailure(String msg);

    void getAdSuccess(AdLinkBean.Advertise bean);

    void getAdFailure(String msg);


    void getCarsSuc(CarBean bean);
    void getCarsFail(String msg);

    void getIsHardwareSuccess(HardwareBean data);

    void getIsHardwareFailure(String message);

    void getJinGangDataSuc(JinGangAreaDataBean bean);

    void getJinGangDataFail(String msg);

    /**
     * Gets false both when the server reports failure and when the request itself fails.
     */
    void getIsCarArrly(boolean msg);

    /**
     * Called for both ad-link and H5-link requests.
     */
    void getAdLinkSuccess(JSONObject msg);

    void getAdLinkFailure(String msg);

    /**
     * 企业通勤申请记录获取回调
     */
    void showCompanyCarApplyResult(String result);

    /**
     * Used for company commute application errors.
     */
    void showError(String msg);
}
