/*
 * Gathers data for the oil screens: member info, station list, oil cards, usable cars, whether the
 * company has opened oil service, station details, the gun-type filter list, and account
 * registration with its eligibility check. Each method is a one-line pass-through to the main HTTP
 * service with no caching or threading. Calls are therefore independent, and the caller sets any
 * ordering, such as checking eligibility before registering.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class OilModel extends BaseModel implements OilContract.Model {
    @Override
    public Observable<BaseHttpResult<CloudOilBean>> getCloudOilData(String userId, String companyId) {
        return RetrofitUtils.getMainHttpService().getMemberInfo(userId, companyId);
    }

    @Override
    public Observable<BaseHttpResult<List<CooperationOilBean>>> getOilListData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOilListInfo(requestBody);
    }

    /**
     * userId and companyId are Strings passed by position to getOilCardInfo, so their order must
     * match the service method.
     */
    @Override
    public Observable<BaseHttpResult<List<DataOilCard.DataBean>>> getOilCardData(String userId, String companyId) {
        return RetrofitUtils.getMainHttpService().getOilCardInfo(userId, companyId);
    }

    /**
     * The contract and service names differ here: getCanUseCarData calls getUseCardInfo, which
     * matters when tracing the endpoint.
     */
    @Override
    public Observable<BaseHttpResult<List<CanUseCarBean.UseCarData>>> getCanUseCarData(String userId) {
        return RetrofitUtils.getMainHttpService().getUseCardInfo(userId);
    }

    @Override
    public Observable<BaseHttpResult<DataOperComInfo.DataBean>> getQueryOpenOilServiceData(String companyId) {
        return RetrofitUtils.getMainHttpService().getQueryOpenOilInfo(companyId);
    }

    /**
     * OilInfoModel and OilingAndPayModel use this same getOilDetailInfo service call under other
     * names.
     */
    @Override
    public Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOilDetailInfo(requestBody);
    }

    /**
     * The service method is getOilScreenInfo, and only the gun type is sent.
     */
    @Override
    public Observable<BaseHttpResult<List<OilScreenBean>>> getOilScreenData(String gunType) {
        return RetrofitUtils.getMainHttpService().getOilScreenInfo(gunType);
    }

    @Override
    public Observable<BaseHttpResult<RegisterAccountBean>> registerAccountData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().registerAccount(requestBody);
    }

    /**
     * Calls queryWhetherCanRegister, the endpoint OilingAndPayModel also uses. The result is a
     * CloudOilBean, the same type the member-info call returns.
     */
    @Override
    public Observable<BaseHttpResult<CloudOilBean>> getQueryWhetherCanRegisterData(String userId, String oodsCode) {
        return RetrofitUtils.getMainHttpService().queryWhetherCanRegister(userId, oodsCode);
    }
}
