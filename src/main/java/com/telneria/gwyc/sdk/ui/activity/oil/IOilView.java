/*
 * View contract for the oil screen. Each OilPresenter request ends in the matching Succ or Fail
 * method, and a Fail method receives either the server's message, the failure exception's message
 * or, for vehicle availability, a fixed local message.
 */
package com.telneria.gwyc.sdk.ui.activity.oil;

import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilTypeList;
import com.telneria.gwyc.sdk.entity.DataSearchOil;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IOilView extends IBaseView {

    void searchAroundOilStationSucc(DataSearchOil.DataBean data);
    void searchAroundOilStationFail(String msg);

    void getCarInfoByPlateNumberListSucc(List<DataOilCard.DataBean> data);
    void getCarInfoByPlateNumberListFail(String msg);

    void getCanUseCarSucc(List<CanUseCarBean.UseCarData> data);
    void getCanUseCarFail(String msg);

    void getPopularCitiesSucc(DataCity.DataBean data);

    void getPopularCitiesFail(String msg);

    void getOilTypeListSucc(List<DataOilTypeList.DataBean> data);

    void getOilTypeListFail(String msg);
}
