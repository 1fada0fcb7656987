/*
 * Runs the car record screen's three requests through CompileCarModel and turns each response into
 * a success or failure call on ICompileCarView. Every callback checks getView() first, so a
 * response that arrives after the view has gone is dropped. A response that parsed but has
 * isSucc() false and a transport failure both end in the same failure method. The first passes the
 * server's message and the second the exception's message.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class CompileCarPersenter extends BasePresenter<ICompileCarView> implements  ICompileCarPresenter{

    /**
     * The model keeps no state between requests, so this single instance serves all three
     * operations.
     */
    private CompileCarModel compileCarModel = new CompileCarModel();
    public CompileCarPersenter(ICompileCarView view) {
        super(view);
    }

    @Override
    public void getBatchCarApplyFor(String pageNum, String pageSize) {
        compileCarModel.getBatchApplyFor(pageNum, pageSize,
                new RxCallBack<CarRecordBean>() {
                    @Override
                    public void onSuccess(CarRecordBean carRecordBean) {
                        if (getView() != null) {
                            // isSucc() separates a rejection reported in the response body, of
                            // which only the message reaches the view, from a successful result
                            // that is passed to the view whole.
                            if (carRecordBean.isSucc()) {
                                getView().getBatchApplyForSuccess(carRecordBean);
                            } else {
                                getView().getBatchApplyForFailure(carRecordBean.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                        if (getView() != null) {
                            getView().getBatchApplyForFailure(e.getMessage());
                        }
                    }
                });

    }

    @Override
    public void getDeleteCarApplyFor(String pageNum, String pageSize) {
        compileCarModel.getDeleteCarApplyFor(pageNum, pageSize, new RxCallBack<CarRecordBean>() {
            @Override
            public void onSuccess(CarRecordBean carRecordBean) {
                if(getView() != null){
                    // Same split as the batch query, routed to the delete-list view methods.
                    if(carRecordBean.isSucc()){
                        getView().getDeleteCarApplyForSuccess(carRecordBean);
                    }else {
                        getView().getDeleteCarApplyForFailure(carRecordBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if(getView() != null){
                    getView().getDeleteCarApplyForFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getDeleteChooseCarRecord(String id) {
        compileCarModel.getDeleteChooseCarRecord(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if(getView() != null){
                    // The success callback carries no data; the view learns only that the delete
                    // went through.
                    if(baseResult.isSucc()){
                        getView().getDeleteChooseCarRecordSuccess();
                    }else {
                        getView().getDeleteChooseCarRecordFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if(getView() != null){
                    getView().getDeleteChooseCarRecordFailure(e.getMessage());
                }
            }
        });
    }
}
