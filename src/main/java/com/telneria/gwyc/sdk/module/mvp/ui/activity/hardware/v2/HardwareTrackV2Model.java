/*
 * Model with no members of its own beyond BaseModel, filling the hardware track contract.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;

public class HardwareTrackV2Model extends BaseModel implements HardwareTrackV2Contract.Model {
}
