/*
 * Declares the station-detail and pay contract: station info, oil gun list, staff account, driver
 * cars, and two ways to create a refuelling order. One order path returns a FuliPayParamsBean and
 * the other returns a plain String, and each has its own View callback.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.telneria.gwyc.sdk.entity.WetRentDriverCar;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.OilingPayOrderRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface OilInfoContract {

    public interface View extends IView {
        void showOilStationInfo(DataOilInfo.DataBean data);

        void showOilGunInfo(List<OilGunQualityBean> data);

        void showAccountInfo(DataStaffAcctInfoByUserId.DataBean data);

        void showCarsList(List<WetRentDriverCar> data);

        void showFuliPayOilingOrderSuccess(FuliPayParamsBean data);

        void showRemainingPayOilingOrderSuccess(String data);

    }

    public interface Model extends IModel {


        Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailInfo(RequestBody body);

        Observable<BaseHttpResult<List<OilGunQualityBean>>> getOilGunInfo(String userId, String gunType);

        /**
         * Returns a list, but showAccountInfo takes a single DataBean, so a caller must pick one
         * element, and an empty list leaves nothing to pass.
         */
        Observable<BaseHttpResult<List<DataStaffAcctInfoByUserId.DataBean>>> getAccountInfo(String userId, String companyId);

        Observable<BaseHttpResult<List<WetRentDriverCar>>> getWetDriverCarList(String userId, String companyId);

        Observable<BaseHttpResult<FuliPayParamsBean>> createFuliPayOilingOrder(@Body OilingPayOrderRequestBody orderRequestBody);

        /**
         * Uses the same request body type as the Fuli path, but the payload is a String that is
         * passed as-is to showRemainingPayOilingOrderSuccess.
         */
        Observable<BaseHttpResult<String>> createRemainingPayOilingOrder(@Body OilingPayOrderRequestBody orderRequestBody);
    }
}
