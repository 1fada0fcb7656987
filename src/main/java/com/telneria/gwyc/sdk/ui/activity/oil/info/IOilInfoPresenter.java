/*
 * Presenter contract: fetch oil info by station and code, and operator company details.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.info;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IOilInfoPresenter extends IBasePresenter {


    void getOilInfo(String stationId,String code);

    //获取运营公司信息
    void queryOperCompanyInfo();
}
