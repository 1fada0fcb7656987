/*
 * Presenter for the car-use records screen. It forwards each of its three requests to one
 * CompileCarModel and turns every answer into a success or failure call on ICompileCarView. Each
 * handler first checks that a view is still attached, then splits on isSucc(): true passes the
 * result on, false passes the server message to the failure method. Transport errors from onFailed
 * take the same failure method, so each request has exactly one failure path in the view, whatever
 * went wrong.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class CompileCarPersenter extends BasePresenter<ICompileCarView> implements ICompileCarPresenter {
    /**
     * Created once in the constructor and reused for every request this presenter sends.
     */
    private CompileCarModel compileCarModel;

    //构造方法
    public CompileCarPersenter(ICompileCarView iCompileCarView){
        super(iCompileCarView);
        compileCarModel = new CompileCarModel();
    }

    /********************************接口回调部分**************************************/
    //获取企业批量可申请的用车记录
    @Override
    public void getBatchCarApplyFor(String pageNum, String pageSize) {
        compileCarModel.getBatchApplyFor(pageNum, pageSize, new RxCallBack<CarRecordBean>() {
            @Override
            public void onSuccess(CarRecordBean carRecordBean) {
                // Replies come after the request was sent, and the screen may already be gone. The
                // null check then skips the view call.
                if(getView() != null) {
                    if(carRecordBean.isSucc()){
                        getView().getBatchApplyForSuccess(carRecordBean);
                    }else{
                        getView().getBatchApplyForFailure(carRecordBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null) {
                    getView().getBatchApplyForFailure(throwable.getMessage());
                }
            }
        });
    }

    //编辑页-获取企业可申请的用车记录
    @Override
    public void getDeleteCarApplyFor(String pageNum, String pageSize) {
        // Same flow as getBatchCarApplyFor, but reported through the getDeleteCarApplyFor view
        // methods.
        compileCarModel.getDeleteCarApplyFor(pageNum, pageSize, new RxCallBack<CarRecordBean>() {
            @Override
            public void onSuccess(CarRecordBean carRecordBean) {
                if(getView() != null) {
                    if(carRecordBean.isSucc()){
                        getView().getDeleteCarApplyForSuccess(carRecordBean);
                    }else{
                        getView().getDeleteCarApplyForFailure(carRecordBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null) {
                    getView().getDeleteCarApplyForFailure(throwable.getMessage());
                }
            }
        });
    }

    //删除特定的用车记录
    @Override
    public void getDeleteChooseCarRecord(String id) {
        compileCarModel.getDeleteChooseCarRecord(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if(getView() != null) {
                    if(baseResult.isSucc()){
                        // A delete success carries no payload. The view gets only the signal, not
                        // an updated record list.
                        getView().getDeleteChooseCarRecordSuccess();
                    }else{
                        getView().getDeleteChooseCarRecordFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if(getView() != null) {
                    getView().getDeleteChooseCarRecordFailure(throwable.getMessage());
                }
            }
        });
    }
}
