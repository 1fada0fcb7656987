/*
 * View contract for the pay-success screen. It adds nothing to the base view.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IOilPaySuccView extends IBaseView {

}
