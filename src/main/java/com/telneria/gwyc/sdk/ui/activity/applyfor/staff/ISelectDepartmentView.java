/*
 * Callbacks the presenter uses to hand the department picker either the loaded department list or
 * an error message to show.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface ISelectDepartmentView extends IBaseView {

    void getFirstDepatrInfoSucc(List<DataDepartmentList.DataBean> dataBeans);

    void getFirstDepatrInfoFail(String msg);
}
