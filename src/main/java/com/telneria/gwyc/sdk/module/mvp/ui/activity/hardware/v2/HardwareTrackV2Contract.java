/*
 * Empty MVP model and view contracts for the hardware track screen, built on the base interfaces.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;

public interface HardwareTrackV2Contract {

    interface Model extends IModel {
    }

    interface View extends IView {
    }

}
