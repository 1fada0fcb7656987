/*
 * Asks for one page of routes; the view hears the outcome through its callbacks.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApplyRouteListPresenter extends IBasePresenter {

    void getBatchApplyRouteList(String startTime, String endTime, String pageNo, String isTask);

}
