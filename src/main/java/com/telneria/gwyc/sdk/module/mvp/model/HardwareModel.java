/*
 * Model side of the hardware contract. getHardwareData passes its eleven string filters, in the
 * same order, straight to the main HTTP service's trip-list call and returns that Observable
 * unchanged, adding no mapping, threading or error handling of its own.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareContract;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

/** The hardware cars' trips: the route list with its status filter. */
public class HardwareModel extends BaseModel implements HardwareContract.Model {
    @Override
    public Observable<BaseHttpResult<TaskBean>> getHardwareData(String beginDate, String endDate, String companyId, String status,
                                                               String carInfoId, String isMatch, String isTask, String taskCompanyId,
                                                               String isGpsHardware, String pageNum, String pageSize) {
        // No filter is defaulted, trimmed or checked here, so null or empty values reach the
        // service call exactly as the caller gave them.
        return RetrofitUtils.getMainHttpService().getTaskListInfo(beginDate, endDate, companyId, status, carInfoId, isMatch, isTask,
                taskCompanyId, isGpsHardware, pageNum, pageSize);
    }
}
