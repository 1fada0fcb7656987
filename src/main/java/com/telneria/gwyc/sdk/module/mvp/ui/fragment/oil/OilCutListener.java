/*
 * Single-method callback passing an int position and an OilScreenParameterBean to implementers.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

import com.telneria.gwyc.sdk.entity.OilScreenParameterBean;

public interface OilCutListener {

    public void onCutResult(int position, OilScreenParameterBean oilTypeBean);
}
