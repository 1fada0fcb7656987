/*
 * Callbacks that the approval detail page takes for each request in IApplyRouteInfoPresenter.
 * Every request has a pair of callbacks: a success method that carries the decoded data, and a
 * failure method that carries a message string to show. Success payloads vary: boolean flags for
 * the task id and cancel checks, node and cc-user lists, and single data objects for repetition
 * and batch route results.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import com.telneria.gwyc.sdk.entity.DataBatchRouteApply;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

/**
 * 审批详情页
 *
 */
public interface IApplyRouteInfoView extends IBaseView {
    /**
     * Gets the boolean that the task id query returns, not a task id.
     */
    void queryTaskIdSucc(boolean data);

    void queryTaskIdFail(String message);

    /**
     * Has no payload; a successful turndown only has to be reported.
     */
    void turndownApplySucc();

    void turndownApplyFail(String message);

    /**
     * 查询可否取消
     *
     * @param data
     */
    public void allowCancelSucc(boolean data);

    /**
     * 查询可否取消
     *
     * @param message
     */
    public void allowCancelFail(String message);

    /**
     * 查询用车记录成功
     *
     * @param data
     */
    public void queryModelProgressInfoSucc(List<DataRouteInfoProcess.DataBean.ModelNodesBean> data);

    /**
     * 查询用车记录失败
     *
     * @param message
     */
    public void queryModelProgressInfoFail(String message);

    /**
     * 查询抄送人成功
     *
     * @param data
     */
    public void queryModelCcUsersInfoSucc(List<DataRouteInfoProcessCC.DataBean> data);

    /**
     * 查询抄送人失败
     *
     * @param message
     */
    public void queryModelCcUsersInfoFail(String message);

    /**
     * Named Success and Failure, unlike the Succ and Fail of the other pairs.
     */
    void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData data);

    void getRouteRepetitionFailure(String message);

    /**
     * Gets one DataBean of the batch route apply, not a list.
     */
    void getBatchRouteApplySucc(DataBatchRouteApply.DataBean listBean);

    void getBatchRouteApplyFail(String message);
}
