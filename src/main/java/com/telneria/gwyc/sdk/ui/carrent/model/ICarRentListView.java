/*
 * Receives the company-car check outcome: either its data string or an error message.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface ICarRentListView extends IBaseView {

    void showError(String message);
    //查询用户归属是否有企业用车
    void showCompanyCarApplyResult(String data);
}
