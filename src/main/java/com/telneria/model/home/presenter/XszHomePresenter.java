package com.telneria.model.home.presenter;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.goout.config.XszGooutHttpConfig;
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean;
import com.telneria.model.home.request.XszLoadCopyUsersRequestBean;
import com.telneria.model.home.request.XszQueryMessagePageRequestBean;
import com.telneria.model.home.request.XszQueryTravelSubsAllRequestBean;
import com.telneria.model.home.request.XszRecommendHotNewsRequestBean;

/** The home pages' presenter: the go-out records, applications and the subsidy location check. */
public class XszHomePresenter extends BasePresenter {

    public XszHomePresenter(IBaseView view) {
        super(view);
    }

    /** Checks where the employee is against the company's subsidy locations. */
    public void checkEmployeeAllowanceLocation(XszCheckEmployeeAllowanceLocationRequestBean request) {
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/checkEmployeeAllowanceLocation";
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        setRequst(request);
    }

    /** A page of the go-out applications made between two days; the carry comes back with the answer. */
    public void queryTravelSubsAll(int page, String startTime, String endTime, String carry) {
        XszQueryTravelSubsAllRequestBean request = new XszQueryTravelSubsAllRequestBean();
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-elaboration/tripRegister/v1/queryTravelSubsAll";
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.page = page;
        request.startTime = startTime;
        request.endTime = endTime;
        request.carry = carry;
        setRequst(request);
    }

    /** The month's (yyyy-MM) go-out records, rows at most, of the statuses isUsed names ("" all); isUsed is the carry. */
    public void queryMessagePage(int rows, String yearMonth, String isUsed) {
        XszQueryMessagePageRequestBean request = new XszQueryMessagePageRequestBean();
        request.requestUrl = XszGooutHttpConfig.INSTANCE.queryMessagePage();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        request.rows = rows;
        request.yearMonth = yearMonth;
        request.isUsed = isUsed;
        request.carry = isUsed;
        setRequst(request);
    }

    /** Calls back an application under approval; position (the row) is the carry. */
    public void loadCopyUsers(String tripCode, String approveId, int position) {
        XszLoadCopyUsersRequestBean request = new XszLoadCopyUsersRequestBean();
        request.requestUrl = XszGooutHttpConfig.INSTANCE.loadCopyUsers();
        request.tripCode = tripCode;
        request.approveId = approveId;
        request.carry = String.valueOf(position);
        setRequst(request);
    }

    /** The hot tax-service articles; the answer's data is the list of articles. */
    public void recommendHotNews() {
        XszRecommendHotNewsRequestBean request = new XszRecommendHotNewsRequestBean();
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-news/news/v1/recommendHotNews";
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        setRequst(request);
    }
}
