package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * View contract that receives either the gas station result or a failure message to show.
 */
public interface IOrderFormListView extends IBaseView {

    void getGasStationTypeSuccess(GasStationBean result);

    void getGasStationTypeFailure(String tip);

}
