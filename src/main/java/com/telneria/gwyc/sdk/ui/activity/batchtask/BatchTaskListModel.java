/*
 * Implements the contract's model by passing every argument, in the same order, to the main HTTP
 * service's batch task list call and returning that observable as is. No scheduling or unwrapping
 * happens here.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

/**
 * @des 批量任务列表
 */
public class BatchTaskListModel extends BaseModel implements BatchTaskContract.Model {

    @Override
    public Observable<BaseHttpResult<ApprovalRouteBean.ApprovalBean>> getTaskListInfo(String comId, String type,
                                                                                      String routeType, String carPurposeId, String source, String keyword) {
        // Threading and lifecycle are applied by the presenter that subscribes.
        return RetrofitUtils.getMainHttpService().getBatchTaskListInfo(comId, type, routeType,
                carPurposeId, source, keyword);
    }

}
