/*
 * Requests the staff picker's presenter serves: a page of staff under a department, a department's
 * sub-departments, and a paged keyword staff search.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ISelectStaffPresenter extends IBasePresenter {


    void getStaffs(String filter, String departId, String limit, String size, String type);

    void querySbuDepartInfoById(String departId);


    void queryStaffs(String keyword, int pageNum, int pageSize);
}
