/*
 * Declares the view and model sides of the hardware trip feature. The model returns an Observable
 * of a BaseHttpResult wrapping a TaskBean, and the view receives that TaskBean through
 * showHardwareData.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

public interface HardwareContract {

    interface View extends IView {
        void showHardwareData(TaskBean tasks);
    }

    /** The trips of the GPS-box cars, filtered and paged as the route list is. */
    interface Model extends IModel {
        /**
         * All eleven arguments are strings, so swapping two at a call site still compiles;
         * implementations and callers must keep this exact order.
         */
        Observable<BaseHttpResult<TaskBean>> getHardwareData(String beginDate, String endDate, String companyId, String status,
                                                            String carInfoId, String isMatch, String isTask, String taskCompanyId,
                                                            String isGpsHardware, String pageNum, String pageSize);
    }
}
