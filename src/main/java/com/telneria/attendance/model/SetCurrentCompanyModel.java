/*
 * Switches the user's current company on the server and passes the returned employee list to the
 * callback.
 */
package com.telneria.attendance.model;

import com.telneria.archives.bean.DataQueryUserEmployeeList;
import com.telneria.attendance.mvp.contract.ISetCurrentCompanyContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxUtils;

public class SetCurrentCompanyModel implements ISetCurrentCompanyContract.IModel {

    @Override
    public void setCurrentCompany(String companyCode, RxCallBack<DataQueryUserEmployeeList> back) {
        // The company code becomes the last path segment, e.g. "C01" gives setCurrentCompany +
        // "/C01"; postAsync is then called without a request body.
        String url=AttendanceHttpConfig.setCurrentCompany+"/"+companyCode;
        RetrofitClient.getInstance().postAsync(DataQueryUserEmployeeList.class, url)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

}
