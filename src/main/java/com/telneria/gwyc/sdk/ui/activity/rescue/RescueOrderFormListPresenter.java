/*
 * Loads a page of rescue orders for an IRescueOrderFormListView through a RescueOrderFormListModel
 * that the constructor creates. The callback first checks that getView() is not null. A body with
 * isSucc() true then goes to the success method, and anything else, including request errors, goes
 * to the failure method with its message.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RescueOrderFormListPresenter extends BasePresenter<IRescueOrderFormListView> implements IRescueOrderFormListPresenter {
    private RescueOrderFormListModel rescueOrderFormListModel;

    public RescueOrderFormListPresenter(IRescueOrderFormListView view) {
        super(view);
        rescueOrderFormListModel = new RescueOrderFormListModel();
    }

    @Override
    public void getRescueOrderFormList(String startTime, String endTime, int pageIndex, int pageSize) {
        // The time range and paging values pass to the model unchanged. If the model finds no
        // token, it never calls back, so neither view method runs.
        rescueOrderFormListModel.getRescueOrderFormList(startTime, endTime, pageIndex, pageSize, new RxCallBack<RescueOrderFormListBody>() {
            @Override
            public void onSuccess(RescueOrderFormListBody rescueOrderFormListBody) {
                if(getView()!=null){
                    if(rescueOrderFormListBody.isSucc()) {
                        getView().getRescueOrderFormListSuccess(rescueOrderFormListBody);
                    }else {
                        getView().getRescueOrderFormListFailure(rescueOrderFormListBody.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView()!=null){
                    getView().getRescueOrderFormListFailure(responseThrowable.getMessage());
                }
            }
        });
    }
}
