/*
 * Backs the station oil-info screen: station details, the guns at a station for a gun type, the
 * user's accounts for a service, the wet-rent driver's cars, and two ways to create a pay-for-oil
 * order. Each method forwards its arguments to the main HTTP service and returns the Observable
 * untouched. The two order-creating methods take the same OilingPayOrderRequestBody and differ
 * only in endpoint and result type.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.telneria.gwyc.sdk.entity.WetRentDriverCar;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.module.mvp.contract.OilInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.OilingPayOrderRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class OilInfoModel extends BaseModel implements OilInfoContract.Model {
    @Override
    public Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailInfo(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOilDetailInfo(requestBody);
    }

    /**
     * stationId and gunType are both Strings passed by position, so swapping them would compile
     * yet query the wrong values.
     */
    @Override
    public Observable<BaseHttpResult<List<OilGunQualityBean>>> getOilGunInfo(String stationId, String gunType) {
        return RetrofitUtils.getMainHttpService().getOilGunInfo(stationId,gunType);
    }

    /**
     * The service is called with userId then serviceId. The result is a list, which may hold
     * several accounts.
     */
    @Override
    public Observable<BaseHttpResult<List<DataStaffAcctInfoByUserId.DataBean>>> getAccountInfo(String userId, String serviceId) {
        return RetrofitUtils.getMainHttpService().getAccountInfo(userId, serviceId);
    }

    /**
     * The payload is a plain String, whereas createFuliPayOilingOrder returns a FuliPayParamsBean.
     * The caller picks one of the two endpoints for the same request body.
     */
    @Override
    public Observable<BaseHttpResult<String>> createRemainingPayOilingOrder(OilingPayOrderRequestBody body) {
        return RetrofitUtils.getMainHttpService().createRemainingPayOilingOrder(body);
    }

    @Override
    public Observable<BaseHttpResult<FuliPayParamsBean>> createFuliPayOilingOrder(OilingPayOrderRequestBody body) {
        return RetrofitUtils.getMainHttpService().createFuliPayOilingOrder(body);
    }

    /**
     * orgId and phone go to getWetDriverCarList by position, in that order.
     */
    @Override
    public Observable<BaseHttpResult<List<WetRentDriverCar>>> getWetDriverCarList(String orgId, String phone) {
        return RetrofitUtils.getMainHttpService().getWetDriverCarList(orgId,phone);
    }
}
