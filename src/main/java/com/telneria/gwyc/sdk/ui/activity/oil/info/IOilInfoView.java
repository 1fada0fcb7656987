/*
 * View callbacks that give each presenter request a success method, which receives the parsed data
 * bean, and a failure method, which receives a message string.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.info;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IOilInfoView extends IBaseView {


    void getOilInfoFail(String message);
    void getOilInfoSucc(DataOilInfo.DataBean dataBean);

    //获取运营公司信息失败
    void queryOperCompanyInfoFail(String message);

    //获取运营公司信息成功
    void queryOperCompanyInfoSucc(DataOperComInfo.DataBean info);

}
