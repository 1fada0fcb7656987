/*
 * Result callbacks for the staff picker, with one success and one failure method per presenter
 * request. The keyword search success also passes back the page number that was requested, so the
 * view can tell which page the rows belong to.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface ISelectStaffView extends IBaseView {


    void getStaffsSucc(List<DataSaff.DataBeanX.DataBean> dataBeans);

    void getStaffsFail(String msg);

    void querySbuDepartInfoByIdSucc(List<DataDepartmentList.DataBean> dataBeans);

    void querySbuDepartInfoByIdFail(String msg);

    void queryStaffSuccess(int pageNum, List<DataSaff.DataBeanX.DataBean> dataBeans);

    void queryStaffFail(String msg);

}
