/*
 * Links the batch task screen through the shared MVP base types: the Model fetches the route list
 * for a company, type, route type, purpose, source and keyword as a stream of wrapped HTTP
 * results, and the View receives the unwrapped approval data to display.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

/**
 * @des Mvp协议
 */
public interface BatchTaskContract {
    interface Model extends IModel {
        /**
         * Every filter is passed as a string.
         */
        Observable<BaseHttpResult<ApprovalRouteBean.ApprovalBean>> getTaskListInfo(String comId, String type,
                                                                                   String routeType, String carPurposeId, String source, String keyword);
    }

    interface View extends IView {
        void showTaskListData(ApprovalRouteBean.ApprovalBean approvalBean);
    }
}
