/*
 * Callbacks the hardware presenter calls with results: a success and a failure method each for
 * querying, setting or modifying times, unbinding, and deleting times.
 */
package com.telneria.gwyc.sdk.ui.hardware.model;

import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IApplyHardwareView extends IBaseView {

	void queryHardwareSuc(HardwareBean hardwareBean);

	void queryHardwareFail(String message);

	void setHardwareSuc(String s);

	void setHardwareFail(String message);

	void unbindHardwareSuc(String s);

	void unbindHardwareFail(String message);

	void delHardwareTimeSuc(String s);

	void delHardwareTimeFail(String message);
}
