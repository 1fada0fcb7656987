/*
 * Loads the departments for a company through StaffModel and passes the outcome to the department
 * view. Both callbacks return early when getView() is null, so a response that arrives after the
 * view is gone is dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class SelectDepartmentPresenter extends BasePresenter<ISelectDepartmentView> implements ISelectDepartmentPresenter {

    private StaffModel model;

    public SelectDepartmentPresenter(ISelectDepartmentView view) {
        super(view);
        model = new StaffModel();
    }

    @Override
    public void getFirstDepatrInfo(String companyId) {
        model.getFirstDepatrInfo(companyId, new RxCallBack<DataDepartmentList>() {
            @Override
            public void onSuccess(DataDepartmentList dataDepartmentList) {
                if (getView() == null) {
                    return;
                }
                // A reply that arrives but is not marked successful goes to the same failure
                // callback as a transport error, carrying the server's message.
                if (dataDepartmentList.isSucc()) {
                    getView().getFirstDepatrInfoSucc(dataDepartmentList.getData());
                } else {
                    getView().getFirstDepatrInfoFail(dataDepartmentList.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() == null) {
                    return;
                }
                getView().getFirstDepatrInfoFail(ex.getMessage());
            }
        });
    }


}
