/*
 * Supplies the approval list by forwarding straight to the shared HTTP service's unfinished-route
 * call. It adds no caching, mapping or error handling, so callers get the service's Observable
 * unchanged.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareApplyForContract;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

/** The hardware cars' trips to approve: the unfinished-route list, filtered to GPS-box cars. */
public class HardwareApplyForModel extends BaseModel implements HardwareApplyForContract.Model {
    @Override
    public Observable<BaseHttpResult<DataApprovalList.DataBeanX>> getHardwareApplyForData(String companyId, String isMatch, String beginDate,
            String endDate, String status, String isTask, String pageNum, String pageSize, String isGpsHardware) {
        // Passes all nine strings straight through in the order the method receives them. Since
        // every one is a String, reordering either list still compiles but sends values to the
        // wrong slots.
        return RetrofitUtils.getMainHttpService().getUnFinishedRouteData(companyId, isMatch, beginDate, endDate, status, isTask,
                pageNum, pageSize, isGpsHardware);
    }
}
