/*
 * Drives three independent requests for the view: reading and updating the ranking settings
 * through RouteRankingModel, and uploading an image through MyFragmentModel. Each callback drops
 * its result when the view is gone, then splits a server-side rejection (isSucc false, message to
 * the failure callback) from success. Transport failures reach the same failure callbacks. The
 * calls share no state, so they may be issued in any order.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.fragment.MyFragmentModel;

import java.io.File;

public class RouteMileageWeekAnalysisPresenter extends BasePresenter<IRouteMileageWeekAnalysisView> implements IRouteMileageWeekAnalysisPresenter {

    private RouteRankingModel model=new RouteRankingModel();
    /**
     * The upload goes through a separate model, because RouteRankingModel has no upload request.
     */
    private MyFragmentModel uploadModel=new MyFragmentModel();

    public RouteMileageWeekAnalysisPresenter(IRouteMileageWeekAnalysisView view) {
        super(view);
    }

    /**
     * bind and unBind are overridden with empty bodies and no super call, so whatever the base
     * class would do on bind and unbind is not run here.
     */
    @Override
    public void bind() {

    }

    @Override
    public void unBind() {

    }

    @Override
    public void getRankingSettings() {
        model.getRankingSettings(new RxCallBack<RankingSettingBean>() {
            @Override
            public void onSuccess(RankingSettingBean rankingSettingBean) {
                if (getView()!=null){
                    if (rankingSettingBean.isSucc()){
                        // Only the inner SettingData is handed on, whereas RankingSettingPresenter
                        // passes the whole bean.
                        getView().getRankingSettingsSuccess(rankingSettingBean.getData());
                    }else {
                        getView().getRankingSettingsFailure(rankingSettingBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getRankingSettingsFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void updateRankingSettings(String id, String isShow, String imgShow) {

        model.updateRankingSettings(id, isShow, imgShow, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView()!=null){
                    if (baseResult.isSucc()){
                        // The success callback gets the imgShow argument captured from the
                        // request, not a value from the response, so the view learns which image
                        // flag was saved.
                        getView().updateRankingSettingsSuccess(imgShow);
                    }else {
                        getView().updateRankingSettingsFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().updateRankingSettingsFailure(throwable.message);
                }
            }
        });
    }

    @Override
    public void uploadFile(File file) {
        uploadModel.getUploadImage(file, new RxCallBack<BaseResponseData<String>>() {
            @Override
            public void onSuccess(BaseResponseData<String> stringBaseResponseData) {
                if (getView()!=null){
                    if (stringBaseResponseData.isSucc()){
                        // The string data is forwarded as returned; its content is whatever the
                        // upload endpoint sends back.
                        getView().uploadFileSuccess(stringBaseResponseData.getData());
                    }else {
                        getView().uploadFileFailure(stringBaseResponseData.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().uploadFileFailure(throwable.message);
                }
            }
        });
    }
}
