/*
 * Presenter for the pay-success screen. It holds an OilPayModel for requests and adds no methods
 * of its own.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.mvp.BasePresenter;

public class OilPaySuccPresenter extends BasePresenter<IOilPaySuccView> implements IOilPaySuccPresenter {
    private OilPayModel oilPayModel;

    public OilPaySuccPresenter(IOilPaySuccView view) {
        super(view);
        oilPayModel = new OilPayModel();
    }

}
