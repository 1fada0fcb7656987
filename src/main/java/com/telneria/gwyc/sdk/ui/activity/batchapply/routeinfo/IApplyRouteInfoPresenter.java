/*
 * Declares the requests for the approval detail page, each keyed by a plan id except the
 * repetition check, which takes a body. IApplyRouteInfoView declares a matching success and
 * failure callback for each request.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 审批详情页
 *
 */
public interface IApplyRouteInfoPresenter extends IBasePresenter {
    /**
     * 查询可否取消
     *
     * @param planId
     */
    public void allowCancel(String planId);

    /**
     * 查询用车记录
     *
     * @param planId
     */
    public void queryModelProgressInfo(String planId);

    /**
     * 查询抄送人
     *
     * @param planId
     */
    public void queryModelCcUsersInfo(String planId);

    /**
     * Its result matches getRouteRepetitionSuccess or getRouteRepetitionFailure on the view.
     */
    public void getRouteRepetitionInfo(RouteRepetitionBody body);

    public void queryTaskId(String planId);

    public void turndownApply(String planId);

    public void getBatchRouteApply(String planId);
}
