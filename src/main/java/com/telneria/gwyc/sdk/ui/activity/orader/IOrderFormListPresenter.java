package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * Presenter contract that starts the gas station type request.
 */
public interface IOrderFormListPresenter extends IBasePresenter {

    void getGasStationType();

}
