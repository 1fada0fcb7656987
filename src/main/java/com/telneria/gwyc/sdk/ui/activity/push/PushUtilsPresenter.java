/*
 * Connects the push screen to PushUtilsModel: forwards a route fetch and turns the model's
 * callback into getRouteInfoSuccess or getRouteInfoFailure on the view.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class PushUtilsPresenter extends BasePresenter<IPushUtilsView> implements IPushUtilsPresenter {

    private PushUtilsModel pushUtilsModel;

    public PushUtilsPresenter(IPushUtilsView view) {
        super(view);
        // Each presenter creates its own model.
        pushUtilsModel = new PushUtilsModel();
    }

    /**
     * 获取路线详情
     *
     * @param routeId
     */
    @Override
    public void getRouteInfo(String routeId) {
        pushUtilsModel.getRouteInfo(routeId, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo data) {
                // The view can be gone by the time the response arrives; in that case the result
                // is dropped.
                if(getView()!=null){
                    // A response that parses can still report a business failure; isSucc false is
                    // sent to getRouteInfoFailure with the server's message.
                    if(data.isSucc()){
                        getView().getRouteInfoSuccess(data);
                    }else {
                        getView().getRouteInfoFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView()!=null){
                    // Network and parse errors arrive here and reach the view as their message
                    // text.
                    getView().getRouteInfoFailure(responseThrowable.getMessage());
                }
            }
        });

    }


}
