/*
 * Builds the request bean for the employee's subsidy records and hands it to the base presenter's
 * setRequst.
 */
package com.telneria.model.goout.base;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.goout.bean.request.XszSimpleQueryRecordListRequestBean;
import com.telneria.model.goout.config.XszGooutHttpConfig;

/** The go-out pages' presenter. */
public class XszGooutPresenter extends BasePresenter {

    public XszGooutPresenter(IBaseView view) {
        super(view);
    }

    /** The subsidy applications the employee made between two times. */
    public void simpleQueryRecordList(String startTime, String endTime) {
        XszSimpleQueryRecordListRequestBean request = new XszSimpleQueryRecordListRequestBean();
        // The endpoint comes from the module's HTTP config when the query runs.
        request.requestUrl = XszGooutHttpConfig.INSTANCE.simpleQueryRecordList();
        // Company and employee codes are read from the in-memory cache at call time, so the query
        // follows whichever employee is cached then.
        request.companyCode = RunMemoryCache.getInstance().getCompanyCode();
        request.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        // The times are passed through unchanged, so their format is up to the caller.
        request.startTime = startTime;
        request.endTime = endTime;
        setRequst(request);
    }
}
