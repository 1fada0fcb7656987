/*
 * Fetches a page of ranking history through RouteRankingModel and passes it to the view. A
 * response with isSucc true goes to the success callback as the whole bean. Otherwise its message
 * goes to the failure callback, as does the message of any transport failure.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.bean.RankingHistoryBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RankingHistoryPresenter extends BasePresenter<IRankingHistoryView> implements IRankingHistoryPresenter {

     private final RouteRankingModel routeRankingModel=new RouteRankingModel();


    public RankingHistoryPresenter(IRankingHistoryView view) {
        super(view);
    }


    @Override
    public void getRankingHistory(String pageNum, String pageSize) {
        routeRankingModel.getRankingHistory(pageNum, pageSize, new RxCallBack<RankingHistoryBean>() {
            @Override
            public void onSuccess(RankingHistoryBean rankingHistoryBean) {
                // Checked first because the callback runs after the request completes and the view
                // may have been detached meanwhile; nothing is reported then.
                if (getView()!=null){
                    if (rankingHistoryBean.isSucc()){
                        getView().getRankingHistorySuccess(rankingHistoryBean);
                    }else {
                        getView().getRankingHistoryFailure(rankingHistoryBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getRankingHistoryFailure(throwable.getMessage());
                }
            }
        });
    }
}
