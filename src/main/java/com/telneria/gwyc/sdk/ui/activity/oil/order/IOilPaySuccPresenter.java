/*
 * Presenter contract for the pay-success screen. It adds nothing to the base presenter.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IOilPaySuccPresenter extends IBasePresenter {

}
