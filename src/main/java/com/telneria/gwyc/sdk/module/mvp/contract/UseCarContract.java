/*
 * Declares the use-car dashboard contract: cars, weekly top list, today's schedule, check counts,
 * monthly lease bills, oil stations, car services, usage record, route bill, route ranking,
 * frequent addresses, praise, company application and address update. Each Model call returns an
 * Observable of BaseHttpResult. The View is a set of single-method callback interfaces, one per
 * result, so each part of a screen can take just its own result, for example as a lambda.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.MileageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarRecordBean;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CheckBean;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface UseCarContract {

    /**
     * Does not extend IView, unlike the other contracts' View types; its members are implicitly
     * public static nested interfaces.
     */
    public interface View {

        interface showCarsData {
            void callback(MineCarStatusData.Data data);
        }

        interface showWeekTopData {
            void callback(WeekTopBean.TopData data);
        }

        interface showTodayScheduleData {
            void callback(List<DayRouteInfoBean.DayRouteData> data);
        }

        interface showCheckCountData {
            void callback(CheckBean data);
        }

        interface showCarMonthLeaseBillData {
            void callback(List<CarMonthLeaseBean.LeaseData> data);
        }

        interface showOilListData {
            void callback(List<CooperationOilBean> data);
        }

        interface showUseCarServiceData {
            void callback(List<UseCarLeaseBean.CarLeaseData> data);
        }

        interface showUseCarRecordData {
            void callback(UseCarRecordBean data);
        }

        interface showRouteBillData {
            void callback(MileageInfoBean data);
        }

        interface showRouteRankingData {
            void callback(RouteRankingBean.RankingData data);
        }

        interface showOftenAddressData {
            void callback(OftenAddressBean data);
        }

        /**
         * Has no parameter, so the Object payload of toPraiseUserData is not delivered.
         */
        interface showToPraiseUserData {
            void callback();
        }

        /**
         * Gets the String payload of getSubmitApplyForCompanyData unchanged.
         */
        interface showSubmitApplyForCompanyData {
            void callback(String status);
        }

        /**
         * Same parameter type as showOftenAddressData; an update result and a list result are told
         * apart only by which listener gets them.
         */
        interface showUpdateOftenAddressData {
            void callback(OftenAddressBean data);
        }
    }

    public interface Model extends IModel {

        Observable<BaseHttpResult<MineCarStatusData.Data>> getCarsData(String companyId, String userId);

        /**
         * Dates travel as Strings, so their format is fixed by the caller.
         */
        Observable<BaseHttpResult<WeekTopBean.TopData>> getWeekTopData(String companyId, String startDate, String endDate);

        Observable<BaseHttpResult<List<DayRouteInfoBean.DayRouteData>>> getTodayScheduleData(RequestBody body);

        /**
         * Takes companyId before userId, then the date range as Strings.
         */
        Observable<BaseHttpResult<CheckBean>> getCheckCountData(String companyId, String userId, String startDate, String endDate);

        Observable<BaseHttpResult<List<CarMonthLeaseBean.LeaseData>>> getCarMonthLeaseBillData(String userId);

        Observable<BaseHttpResult<List<CooperationOilBean>>> getOilListData(RequestBody body);

        Observable<BaseHttpResult<List<UseCarLeaseBean.CarLeaseData>>> getUseCarServiceData(RequestBody body);

        Observable<BaseHttpResult<UseCarRecordBean>> getUseCarRecordData(String userId);

        Observable<BaseHttpResult<MileageInfoBean>> getRouteBillData(RequestBody body);

        /**
         * Four String arguments, so a swapped type or date still compiles.
         */
        Observable<BaseHttpResult<RouteRankingBean.RankingData>> getRouteRankingData(String companyId, String startDate, String endDate, String type);

        Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody body);

        /**
         * The only call here that takes a token argument directly.
         */
        Observable<BaseHttpResult<Object>> toPraiseUserData(String token, String praiseUserId, String inlineType);

        Observable<BaseHttpResult<String>> getSubmitApplyForCompanyData(String userId);

        /**
         * Same signature as updateOftenAddressData in OftenAddressContract.
         */
        Observable<BaseHttpResult<OftenAddressBean>> updateOftenAddressData(RequestBody body);

    }
}
