/*
 * Presenter for a ranking screen that forwards three requests (route ranking, weekly top and
 * praising a user) to one RouteRankingModel. It turns each asynchronous RxCallBack result into a
 * success or failure call on the attached view. Each callback first checks getView(), so a
 * response that arrives after the view is gone is dropped. A reply that comes back but reports
 * isSucc() false goes to the failure method with the body's message. A transport error goes to the
 * same method with the throwable's message, so the view has one failure path for both.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RouteRankingPresenter extends BasePresenter<IRouteRankingView> implements IRouteRankingPresenter{
    /**
     * Created with the presenter and shared by all three requests; the presenter holds no other
     * state of its own.
     */
    private final RouteRankingModel routeRankingModel = new RouteRankingModel();

    public RouteRankingPresenter(IRouteRankingView iRouteRankingView) {
        super(iRouteRankingView);
    }

    @Override
    public void getRouteRankingInfo(String staffId, String cookie, String useType) {
        routeRankingModel.getRouteRanking(staffId, cookie, useType, new RxCallBack<RouteRankingBean>() {
            @Override
            public void onSuccess(RouteRankingBean routeRankingBean) {
                if (getView() != null){
                    // The response body itself says whether the request succeeded; only then is
                    // the whole bean handed to the view.
                    if (routeRankingBean.isSucc()){
                        getView().getRouteRankingSuccess(routeRankingBean);
                    }else {
                        getView().getRouteRankingFailure(routeRankingBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null){
                    getView().getRouteRankingFailure(throwable.getMessage());
                }
            }
        });

    }

    @Override
    public void getWeekTop(String cookie) {
        routeRankingModel.getWeekTopInfo(cookie, new RxCallBack<WeekTopBean>() {
            @Override
            public void onSuccess(WeekTopBean weekTopBean) {
                if (getView() != null){
                    if (weekTopBean.isSucc()){
                        getView().getWeekTopSuccess(weekTopBean);
                    }else {
                        getView().getWeekTopFailure(weekTopBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null){
                    getView().getWeekTopFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the other two requests, success here passes no data to the view, only the outcome,
     * and a message on failure.
     */
    @Override
    public void toPraiseUser(String staffId, String cookie, String userType) {
        routeRankingModel.toPraiseUser(staffId, cookie, userType, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null){
                    if (baseResult.isSucc()){
                        getView().toPraiseUserSuccess();
                    }else {
                        getView().toPraiseFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null){
                    getView().toPraiseFailure(throwable.getMessage());
                }
            }
        });
    }
}
