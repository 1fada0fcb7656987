/*
 * Declares the single request the department picker's presenter serves: loading the departments of
 * a given company id.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ISelectDepartmentPresenter extends IBasePresenter {

    void getFirstDepatrInfo(String companyId);
}
