/*
 * Declares a hardware approval list contract: one filtered Model query whose
 * DataApprovalList.DataBeanX payload matches the single View callback.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

public interface HardwareApplyForContract {

    public interface View extends IView {
        void showHardwareApplyForData(DataApprovalList.DataBeanX data);
    }

    public interface Model extends IModel {

        /**
         * 功    能：  获取硬件审批列表数据
         */
        Observable<BaseHttpResult<DataApprovalList.DataBeanX>> getHardwareApplyForData(String status, String applicantName, String startTime, String endTime, String applyNo, String department, String categoryId, String pageSize, String approvalType);
    }
}
