/*
 * Contract for starting the company-car check from a view.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ICarRentListPresenter extends IBasePresenter {
    //查询用户归属是否有企业用车
    void getCompanyCarApply();
}
