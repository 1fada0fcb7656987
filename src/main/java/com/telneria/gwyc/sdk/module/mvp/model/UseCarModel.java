/*
 * Feeds the vehicle-use screens: usage records, route bills, lease services, monthly lease bills,
 * the day's schedule, weekly top and route rankings, check counts, company applications, the
 * user's cars, oil stations and frequent addresses. Every method forwards its arguments in order
 * to one main HTTP service method and returns that Observable unchanged, holding no state between
 * calls. Several endpoints are shared with other models, so changing one of those service
 * signatures affects more than this class.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.MileageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarRecordBean;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.contract.UseCarContract;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CheckBean;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class UseCarModel extends BaseModel implements UseCarContract.Model {
    @Override
    public Observable<BaseHttpResult<UseCarRecordBean>> getUseCarRecordData(String userId) {
        return RetrofitUtils.getMainHttpService().getUseCarRecordData(userId);
    }

    /**
     * getRouteBillData maps to the service's getRouteBillRecord and yields a MileageInfoBean.
     */
    @Override
    public Observable<BaseHttpResult<MileageInfoBean>> getRouteBillData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getRouteBillRecord(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<UseCarLeaseBean.CarLeaseData>>> getUseCarServiceData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getUseCarService(requestBody);
    }

    /**
     * Three String ids go in order: userId, praisedUserId, then orderId. A swap would still
     * compile but send the wrong ids.
     */
    @Override
    public Observable<BaseHttpResult<Object>> toPraiseUserData(String userId, String praisedUserId, String orderId) {
        return RetrofitUtils.getMainHttpService().toPraiseUser(userId, praisedUserId, orderId);
    }

    /**
     * path and the start and end date strings are forwarded as is. No date format is checked or
     * converted here, so the caller must supply what the service expects.
     */
    @Override
    public Observable<BaseHttpResult<WeekTopBean.TopData>> getWeekTopData(String path, String rhStartDate, String rhEndDate) {
        return RetrofitUtils.getMainHttpService().getWeekTopData(path, rhStartDate, rhEndDate);
    }

    /**
     * This is the same getOilListInfo call as OilModel.getOilListData.
     */
    @Override
    public Observable<BaseHttpResult<List<CooperationOilBean>>> getOilListData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOilListInfo(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<CarMonthLeaseBean.LeaseData>>> getCarMonthLeaseBillData(String userId) {
        return RetrofitUtils.getMainHttpService().getCarMonthLeaseBillData(userId);
    }

    @Override
    public Observable<BaseHttpResult<List<DayRouteInfoBean.DayRouteData>>> getTodayScheduleData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getTodayScheduleData(requestBody);
    }

    /**
     * Four Strings pass by position in this order: type, start date, end date, company name.
     */
    @Override
    public Observable<BaseHttpResult<RouteRankingBean.RankingData>> getRouteRankingData(String type, String rhStartDate, String rhEndDate, String companyName) {
        return RetrofitUtils.getMainHttpService().getRouteRankingData(type, rhStartDate, rhEndDate, companyName);
    }

    /**
     * path, both dates and userId pass through unchanged, so their positional order must match the
     * service.
     */
    @Override
    public Observable<BaseHttpResult<CheckBean>> getCheckCountData(String path, String rhStartDate, String rhEndDate, String userId) {
        return RetrofitUtils.getMainHttpService().getCheckCountData(path, rhStartDate, rhEndDate, userId);
    }

    /**
     * reqData is a prebuilt string rather than a RequestBody, and the reply payload is a plain
     * String.
     */
    @Override
    public Observable<BaseHttpResult<String>> getSubmitApplyForCompanyData(String reqData) {
        return RetrofitUtils.getMainHttpService().getSubmitApplyForCompanyData(reqData);
    }

    /**
     * companyId comes before userId here, the reverse of the order used by the member-info and
     * oil-card calls.
     */
    @Override
    public Observable<BaseHttpResult<MineCarStatusData.Data>> getCarsData(String companyId, String userId) {
        return RetrofitUtils.getMainHttpService().getCarsData(companyId, userId);
    }

    /**
     * Uses the same read and update endpoints as OftenAddressModel; this model exposes no delete.
     */
    @Override
    public Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getOftenAddressData(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<OftenAddressBean>> updateOftenAddressData(RequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().updateOftenAddressData(requestBody);
    }
}
