/*
 * Links the reassignment view to ReAssignModel. reassignApply hands the bean to the model and
 * turns its callback into view calls: reassignSuccess when the response reports success, and
 * reassignFailure otherwise. Each callback first checks getView(), so a result that arrives after
 * the view is gone is dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign.model;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.bean.ReAssignBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ReAssignPresenter extends BasePresenter<IReAssignView> implements IReAssignPresenter {

    private ReAssignModel reassignModel;

    public ReAssignPresenter(IReAssignView mView) {
        super(mView);
        reassignModel = new ReAssignModel();
    }

    @Override
    public void reassignApply(ReAssignBean bean) {
        reassignModel.reassignApply(bean, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData data) {
                if (getView() != null) {
                    try {
                        // A failed response passes the server's message through. Any exception
                        // while reading the response, such as a null data object, is caught and
                        // replaced by a fixed error text.
                        if (data.isSucc()) {
                            getView().reassignSuccess();
                        } else {
                            getView().reassignFailure(data.getMessage());
                        }
                    } catch (Exception e) {
                        getView().reassignFailure("数据异常，请联系客服");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().reassignFailure("数据异常，请联系客服");
                }
            }
        });
    }
}
