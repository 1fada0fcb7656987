package com.telneria.lib.common.module_base.mvp.presenter;

import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean;
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean;
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

import java.util.Locale;

/** The calls the xsz pages share: a month's quota, the approval process, the subsidy settings. */
public class CommonPresenter extends BasePresenter {

    public CommonPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The user's quota of a month (1-12) of one kind (dataType 1 class quota, 2 go-out subsidy); the
     * answer's data is an XszDataMonthQuotaListBean and its carry the dataType.
     */
    public void requestQueryQuotaType(String year, int month, int dataType) {
        XszRequestQueryQuotaTypeBean request = new XszRequestQueryQuotaTypeBean();
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-quota/quota/v1/queryQuotaType";
        request.userCode = RunMemoryCache.getInstance().getUserCode();
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.dataType = dataType;
        request.month = year + String.format(Locale.ROOT, "%02d", month);
        request.carry = String.valueOf(dataType);
        setRequst(request, XszDataMonthQuotaListBean.class);
    }

    /** The approval process of an application type of the user's company. */
    public void queryProcessInfo(String processType) {
        XszQueryProcessInfoRequest request = new XszQueryProcessInfoRequest();
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-process/process/v1/queryProcessInfo";
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.processType = processType;
        setRequst(request);
    }

    public void queryAllowanceCompanyConfig() {
        XszQueryAllowanceCompanyConfigRequestBean request = new XszQueryAllowanceCompanyConfigRequestBean();
        request.requestUrl = HttpConfig.BASE_URL_API + "allocation-elaboration/allowanceConfig/v1/queryAllowanceCompanyConfig";
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        setRequst(request);
    }
}
