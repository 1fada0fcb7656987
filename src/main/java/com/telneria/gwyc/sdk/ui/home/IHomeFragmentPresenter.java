/*
 * Declares the home screen requests the fragment can trigger. Each call returns immediately, and
 * its result arrives later through the matching IHomeFragmentView callback.
 */
package com.telneria.gwyc.sdk.ui.home;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IHomeFragmentPresenter extends IBasePresenter {

    void getPeriodHint();

    void getRouteTip(String stationId);

    void routeListForAppHome();

    void getMessageList(String tenantId, String openId, String invoker);

    void getAd(String position);

    void getJinGangArea(String key);

    void getIfCanApplyCar();
    void getCars();

    void getAdLink(String url);

    void getH5Link(String url);

    void getMyDialog();

    void getSignDialog(String businessId);

    void getIsHardware();

    /**
     * 获取当前用户的企业通勤申请记录
     */
    void getCompanyCarApply();

    /**
     * Has no view callback. The fetched interval is only stored for later reads elsewhere.
     */
    void getUploadUserLocationInterval();
}
