/*
 * Data layer for the use-car home screen. Each method forwards its argument unchanged to the main
 * HTTP service and returns that Observable, covering tab data, frequent addresses, use-car
 * services and monthly lease bills. Nothing here caches, maps or schedules results, so callers
 * subscribe and handle errors themselves.
 */
package com.telneria.gwyc.sdk.module.home.model;

import com.telneria.gwyc.sdk.module.home.contract.GwycUseCarContract;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeTabInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class GwycUseCarModel extends BaseModel implements GwycUseCarContract.Model {

    @Override
    public Observable<BaseHttpResult<ArrayList<HomeTabInfo>>> getTabData() {
        return RetrofitUtils.getMainHttpService().getHomeTabData();
    }

    @Override
    public Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody requestBody) {
        // The caller builds the RequestBody. This layer passes it through without checking its
        // content.
        return RetrofitUtils.getMainHttpService().getOftenAddressData(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<UseCarLeaseBean.CarLeaseData>>> getUseCarServiceData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getUseCarService(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<CarMonthLeaseBean.LeaseData>>> getCarMonthLeaseBillData(String param) {
        // Unlike the address and service calls, the lease bill request takes a plain string
        // instead of a RequestBody.
        return RetrofitUtils.getMainHttpService().getCarMonthLeaseBillData(param);
    }
}
