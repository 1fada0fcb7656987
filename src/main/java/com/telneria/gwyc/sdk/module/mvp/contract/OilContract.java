/*
 * Declares the oil module contract: filter options, cooperating station list, usable cars, oil
 * cards, cloud oil membership, station detail, service-open status, account registration and a
 * registration eligibility query. Each Model call returns an Observable of BaseHttpResult, and its
 * payload type matches the parameter of one View method.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface OilContract {

    public interface View extends IView {
        /**
         * pageType is not an argument of getOilScreenData, so the caller supplies it alongside the
         * result.
         */
        void showOilScreenData(List<OilScreenBean> data, String pageType);

        void showOilListData(List<CooperationOilBean> data);

        void showUseCarData(List<CanUseCarBean.UseCarData> data);

        void showOilCardData(List<DataOilCard.DataBean> data);

        void showCloudOilData(CloudOilBean data);

        void showOilDetailData(DataOilInfo.DataBean data);

        void showQueryOilServiceData(DataOperComInfo.DataBean data);

        void showRegisterAccountData(RegisterAccountBean data);

        /**
         * Takes the same CloudOilBean type as showCloudOilData; the two results are told apart
         * only by which callback is invoked.
         */
        void showQueryWhetherCanRegisterData(CloudOilBean data);
    }

    public interface Model extends IModel {

        Observable<BaseHttpResult<List<OilScreenBean>>> getOilScreenData(String userId);

        Observable<BaseHttpResult<List<CooperationOilBean>>> getOilListData(RequestBody body);

        Observable<BaseHttpResult<List<CanUseCarBean.UseCarData>>> getCanUseCarData(String userId);

        /**
         * Page number and size travel as Strings, so any numeric formatting is up to the caller.
         */
        Observable<BaseHttpResult<List<DataOilCard.DataBean>>> getOilCardData(String currentPage, String pageSize);

        /**
         * Takes companyId before userId, the reverse of BindBankCardAuthenticateContract's method
         * of the same name.
         */
        Observable<BaseHttpResult<CloudOilBean>> getCloudOilData(String companyId, String userId);

        Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailData(RequestBody body);

        Observable<BaseHttpResult<DataOperComInfo.DataBean>> getQueryOpenOilServiceData(String userId);

        Observable<BaseHttpResult<RegisterAccountBean>> registerAccountData(RequestBody body);

        /**
         * The first argument is an app code rather than a company id, unlike the other
         * CloudOilBean queries here.
         */
        Observable<BaseHttpResult<CloudOilBean>> getQueryWhetherCanRegisterData(String appCode,String userId);
    }
}
