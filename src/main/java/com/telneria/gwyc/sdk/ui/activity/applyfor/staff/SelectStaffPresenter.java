/*
 * Runs the staff picker's three lookups through one StaffModel and turns each reply into a single
 * view callback. Each callback first checks getView() and drops the result when the view is gone.
 * A reply counts as a success only when its isSucc flag is set; otherwise its message goes to the
 * matching failure callback, the same one used for transport errors.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

public class SelectStaffPresenter extends BasePresenter<ISelectStaffView> implements ISelectStaffPresenter {

    private StaffModel model;

    public SelectStaffPresenter(ISelectStaffView view) {
        super(view);
        model = new StaffModel();
    }


    @Override
    public void getStaffs(String filter, String departId, String limit, String size, String type) {
        // Arguments pass through unchanged; SelectStaffFragment sends a null filter, the page
        // number as limit, 10 as size and "1" as type.
        model.getStaffs(filter, departId, limit, size, type, new RxCallBack<DataSaff>() {
            @Override
            public void onSuccess(DataSaff dataSaff) {
                if (getView() == null) {
                    return;
                }

                // The staff rows sit one level down inside getData(). A successful reply with no
                // outer data object is reported as a failure with the reply's message, rather than
                // passed on as null.
                if (dataSaff.isSucc() && dataSaff.getData() != null) {
                    getView().getStaffsSucc(dataSaff.getData().getData());
                } else {
                    getView().getStaffsFail(dataSaff.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().getStaffsFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void querySbuDepartInfoById(String departId) {
        model.querySbuDepartInfoById(departId, new RxCallBack<DataDepartmentList>() {
            @Override
            public void onSuccess(DataDepartmentList dataDepartmentList) {
                if (getView() == null) {
                    return;
                }
                // Unlike getStaffs, this forwards a successful reply even if its data is null, and
                // SelectStaffFragment hands that list straight to the adapter.
                if (dataDepartmentList.isSucc()) {
                    getView().querySbuDepartInfoByIdSucc(dataDepartmentList.getData());
                } else {
                    getView().querySbuDepartInfoByIdFail(dataDepartmentList.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().querySbuDepartInfoByIdFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void queryStaffs(String keyword, final int pageNum, int pageSize) {
        model.queryStaffs(keyword, pageNum, pageSize, new RxCallBack<BaseResponseData<List<DataSaff.DataBeanX.DataBean>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<DataSaff.DataBeanX.DataBean>> dataDataBeanXBaseResponseData) {
                if (getView() == null) {
                    return;
                }
                if (dataDataBeanXBaseResponseData.isSucc()) {
                    getView().queryStaffSuccess(pageNum, dataDataBeanXBaseResponseData.getData());
                } else {
                    getView().queryStaffFail(dataDataBeanXBaseResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                // A transport failure after the view is gone is dropped, the same as a success
                // would be.
                if (getView() == null) {
                    return;
                }
                getView().queryStaffFail(ex.getMessage());
            }
        });
    }

}
