/*
 * Supports the oiling-and-pay flow: station details, registration eligibility, account
 * registration, station member info and binding a payment method. Each call is forwarded to the
 * main HTTP service, and its Observable is returned unchanged.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilingAndPayContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OilingAndPayModel extends BaseModel implements OilingAndPayContract.Model {
    @Override
    public Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailInfo(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOilDetailInfo(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<CloudOilBean>> queryWhetherCanRegister(String userId, String oodsCode) {
        return RetrofitUtils.getMainHttpService().queryWhetherCanRegister(userId, oodsCode);
    }

    @Override
    public Observable<BaseHttpResult<RegisterAccountBean>> registerAccount(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().registerAccount(requestBody);
    }

    /**
     * This calls getOilStationMemberInfo rather than the getMemberInfo used by OilModel and
     * WaitingRegisterAccountModel, though the result type is the same CloudOilBean.
     */
    @Override
    public Observable<BaseHttpResult<CloudOilBean>> getMemberInfo(String userId,String companyId) {
        return RetrofitUtils.getMainHttpService().getOilStationMemberInfo(userId,companyId);
    }

    /**
     * The binding details travel in the prebuilt RequestBody. Only the BaseHttpResult wrapper is
     * typed, since the payload is Object.
     */
    @Override
    public Observable<BaseHttpResult<Object>> bindAliPayOrWechatPay(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().bindAliPayOrWechatPay(requestBody);
    }
}
