/*
 * Presenter for the hardware track contracts; its only override supplies a new
 * HardwareTrackV2Model as its model.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;

public class HardwareTrackV2Presenter extends BasePresenter<HardwareTrackV2Contract.Model, HardwareTrackV2Contract.View> {

    @Override
    protected HardwareTrackV2Contract.Model createModel() {
        return new HardwareTrackV2Model();
    }
}
