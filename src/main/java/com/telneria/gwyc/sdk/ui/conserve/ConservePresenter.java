/*
 * Presenter for the maintenance store list. It passes the query unchanged to ConserveModel and
 * turns the reply into a success or failure call on IConserveView. Unlike the car presenters, it
 * judges the reply by a status of 200 first and then by a nested business code.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ConservePresenter extends BasePresenter<IConserveView> implements IConservePresenter {

    private ConserveModel conserveModel;

    public ConservePresenter(IConserveView view) {
        super(view);
        conserveModel = new ConserveModel();
    }

    /*获取保养门店列表*/
    @Override
    public void maintainStoreList(String serviceType, String city, String keyword, String startLon, String startLat, int pageNum, int pageSize, String sortFactor) {
        conserveModel.TuHuStoreList(serviceType, city, keyword, startLon, startLat, pageNum, pageSize, sortFactor,new RxCallBack<ConserveStoreBean>() {
            @Override
            public void onSuccess(ConserveStoreBean conserveStoreBean) {
                // Checks run in this order. A detached view drops the reply. A status other than
                // 200 reports the outer message. With 200, the code "0001" reports the inner msg,
                // and any other code delivers the whole bean. Example: status 200 with code "0001"
                // ends in getMaintainStoreListFailure with the data's msg.
                if (getView() != null) {
                    if (conserveStoreBean.getStatus() == 200){
                        //业务码0001按失败处理
                        if (conserveStoreBean.getData().getCode().equals("0001")){
                            getView().getMaintainStoreListFailure(conserveStoreBean.getData().getMsg());
                        }else {
                            getView().getMaintainStoreListSuccess(conserveStoreBean);
                        }
                    }else {
                        getView().getMaintainStoreListFailure(conserveStoreBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getMaintainStoreListFailure(throwable.getMessage());
                }
            }
        });
    }
}
