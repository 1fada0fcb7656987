/*
 * Declares the MVP contract for the car-use home screen. The Model exposes four RxJava requests:
 * tab data, car lease services, monthly lease bills for a module code, and frequent addresses. The
 * View has one show method for each payload. Model results arrive wrapped in BaseHttpResult, while
 * each View method takes the unwrapped data.
 */
package com.telneria.gwyc.sdk.module.home.contract;

import com.telneria.gwyc.sdk.module.home.model.bean.HomeTabInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public interface GwycUseCarContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<ArrayList<HomeTabInfo>>> getTabData();

        /**
         * Takes a ready-built OkHttp RequestBody, so the caller encodes the payload itself;
         * getOftenAddressData works the same way.
         */
        Observable<BaseHttpResult<List<UseCarLeaseBean.CarLeaseData>>> getUseCarServiceData(RequestBody requestBody);

        Observable<BaseHttpResult<List<CarMonthLeaseBean.LeaseData>>> getCarMonthLeaseBillData(String moduleCode);

        Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody requestBody);
    }

    interface View extends IView{

        void showTabData(ArrayList<HomeTabInfo> tabInfos);

        void showUseCarServiceData(List<UseCarLeaseBean.CarLeaseData> carLeaseData);

        void showCarMonthLeaseBillData(List<CarMonthLeaseBean.LeaseData> monthLeaseBean);

        void showOftenAddressData(OftenAddressBean data);
    }
}
