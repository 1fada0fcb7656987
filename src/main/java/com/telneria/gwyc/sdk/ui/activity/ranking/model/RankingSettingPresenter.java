/*
 * Saves and reads the user's ranking privacy flags through RouteRankingModel and reports each
 * outcome to the view. The save goes through setRankingPraise, a POST, and reports success without
 * data; the read passes the full RankingSettingBean on success. Each request has its own failure
 * callback, so the view can tell a failed save from a failed read.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class RankingSettingPresenter extends BasePresenter<IRankingSettingView> implements IRankingSettingPresenter  {

    /**
     * One model per presenter; the model has no fields, so each call builds a fresh request.
     */
    private RouteRankingModel routeRankingModel=new RouteRankingModel();
    public RankingSettingPresenter(IRankingSettingView view) {
        super(view);
    }


    @Override
    public void setRankingPrivacy(String isShow, String imgShow, String id) {

        // isShow, imgShow and id go unchanged into the POST parameters of the same names.
        routeRankingModel.setRankingPraise(isShow, imgShow, id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView()!=null){
                    if (baseResult.isSucc()){
                        getView().getRankingSettingSuccess();
                    }else {
                        getView().getRankingSettingFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getRankingSettingFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRankingPrivacy() {
        // A bean with isSucc false still counts as a completed call, and its message is routed to
        // the read failure callback.
        routeRankingModel.getRankingSettings(new RxCallBack<RankingSettingBean>() {
            @Override
            public void onSuccess(RankingSettingBean rankingSettingBean) {
                if (getView()!=null){
                    if (rankingSettingBean.isSucc()){
                        getView().getRankingUserSettingSuccess(rankingSettingBean);
                    }else {
                        getView().getRankingUserSettingFailure(rankingSettingBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getRankingUserSettingFailure(throwable.getMessage());
                }
            }
        });
    }
}
