/*
 * Connects the route-approval screen's view to ApplyRouteInfoModel. Each public method takes ids
 * from the view, adds the current staff id from UserHelper where the model needs it, and starts
 * one model request. Its RxCallBack then turns the result into exactly one view callback: a succ
 * method with the payload, or a fail method with a message. Every callback first checks getView()
 * for null, so responses that arrive after the view is detached are dropped. For queries, a
 * server-side failure (isSucc false) and a transport exception both end in the same fail method,
 * except in allowCancel.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is passed to BasePresenter, and getView() is read again in every callback instead of
 * holding the view directly.
 */
public class ApplyRouteInfoPresenter extends BasePresenter<IApplyRouteInfoView> implements IApplyRouteInfoPresenter {
    private ApplyRouteInfoModel applyRouteInfoModel;

    public ApplyRouteInfoPresenter(IApplyRouteInfoView iView) {
        super(iView);
        this.applyRouteInfoModel = new ApplyRouteInfoModel();
    }

    @Override
    public void getBatchRouteApply(String routeId) {
        // processId is passed as null, so only routeId identifies the batch apply record.
        applyRouteInfoModel.getBatchRouteApply(null,routeId, new RxCallBack<DataBatchRouteApply>() {
            @Override
            public void onSuccess(DataBatchRouteApply data) {
                if (getView() == null) {
                    return;
                }
                // Success needs three things: isSucc, non-null data, and a non-empty routeDataJson
                // string. A success response with an empty route JSON is reported as a failure
                // with the server's message.
                if (data.isSucc() && data.getData() != null && !TextUtils.isEmpty(data.getData().getRouteDataJson())) {
                    // update() is called before the view gets the data, so the view receives the
                    // bean after update() has run, not the raw response.
                    data.getData().update();

                    getView().getBatchRouteApplySucc(data.getData());
                } else {
                    getView().getBatchRouteApplyFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().getBatchRouteApplyFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void queryTaskId(String processId) {
        String staffId = UserHelper.getInstance().getStaffId();
        applyRouteInfoModel.queryTaskId(staffId,processId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() == null) {
                    return;
                }
                // queryTaskIdSucc is always given true. The view only learns whether the user may
                // act on the task through which callback fires.
                if (data.isSucc()) {
                    getView().queryTaskIdSucc(true);
                } else {
                    getView().queryTaskIdFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().queryTaskIdFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void allowCancel(String processId) {
        String staffId = UserHelper.getInstance().getStaffId();
        applyRouteInfoModel.allowCancel(staffId,processId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() == null) {
                    return;
                }
                // The view gets true only when the response succeeds and its data is a Boolean
                // true. A non-Boolean payload, a null payload or isSucc false all give
                // allowCancelSucc(false). Only a transport exception reaches allowCancelFail.
                if (data.isSucc()) {
                    if(data.getData()!=null && data.getData() instanceof Boolean){
                        getView().allowCancelSucc((Boolean) data.getData());
                    }else {
                        getView().allowCancelSucc(false);
                    }
                } else {
                    getView().allowCancelSucc(false);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().allowCancelFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void queryModelCcUsersInfo(String processInstanceId) {
        applyRouteInfoModel.queryModelCcUsersInfo(processInstanceId, new RxCallBack<DataRouteInfoProcessCC>() {
            @Override
            public void onSuccess(DataRouteInfoProcessCC data) {
                if (getView() == null) {
                    return;
                }
                // data.getData() is passed on without a null check, so the view may receive a null
                // list.
                if (data.isSucc()) {
                    getView().queryModelCcUsersInfoSucc(data.getData());
                } else {
                    getView().queryModelCcUsersInfoFail(data.getMessage());
                }
            }
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().queryModelCcUsersInfoFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void queryModelProgressInfo(String processInstanceId) {
        String staffId = UserHelper.getInstance().getStaffId();
        applyRouteInfoModel.queryModelProgressInfo(staffId,processInstanceId, new RxCallBack<DataRouteInfoProcess>() {
            @Override
            public void onSuccess(DataRouteInfoProcess data) {
                if (getView() == null) {
                    return;
                }
                if (data.isSucc()) {
                    // The list is built even when data.getData() or its model nodes are null, so a
                    // successful response always delivers a non-null, possibly empty list.
                    List<DataRouteInfoProcess.DataBean.ModelNodesBean> list=new ArrayList<>();
                    if(data!=null&&data.getData()!=null){
                        List<DataRouteInfoProcess.DataBean.ModelNodesBean> modelNodes = data.getData().getModelNodes();
                        if(modelNodes!=null){
                            // Non-gateway nodes are always kept. A ParallelGateway or
                            // ExclusiveGateway node is kept only if its assignee list is non-null
                            // and non-empty. For example, nodes [Start, ExclusiveGateway with no
                            // assignees, UserTask, ParallelGateway with 1 assignee] become [Start,
                            // UserTask, ParallelGateway].
                            for (DataRouteInfoProcess.DataBean.ModelNodesBean modelNodesBean:modelNodes){
                                //网关节点只在有审批人时加入
                                if(!("ParallelGateway".equals(modelNodesBean.getActivityType())
                                        ||"ExclusiveGateway".equals(modelNodesBean.getActivityType()))
                                        ||(modelNodesBean.getAssignees()!=null&&modelNodesBean.getAssignees().size()!=0)){
                                    list.add(modelNodesBean);
                                }
                            }
                        }
                    }
                    // The filtered copy is sent, not the response's own modelNodes list, so the
                    // response data is left unchanged.
                    getView().queryModelProgressInfoSucc(list);
                } else {
                    getView().queryModelProgressInfoFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().queryModelProgressInfoFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void turndownApply(String processId) {
        // If the model returns early on an empty token or staff id, neither callback here runs and
        // the view gets no turndown result.
        applyRouteInfoModel.turndownApply(processId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() == null) {
                    return;
                }
                if (data.isSucc()) {
                    getView().turndownApplySucc();
                } else {
                    getView().turndownApplyFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if (getView() != null) {
                    getView().turndownApplyFail(ex.getMessage());
                }
            }
        });
    }

    @Override
    public void getRouteRepetitionInfo(RouteRepetitionBody body) {
        // Unlike the other callbacks, the view check wraps both branches instead of returning
        // early, but the effect is the same: nothing reaches a detached view.
        applyRouteInfoModel.getRouteRepetitionHint(body, new RxCallBack<RouteRepetitionBean>() {
            @Override
            public void onSuccess(RouteRepetitionBean data) {
                if (getView() != null){
                    if (data.isSucc()){
                        getView().getRouteRepetitionSuccess(data.getData());
                    } else {
                        getView().getRouteRepetitionFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable ex) {
                if(getView() != null){
                    getView().getRouteRepetitionFailure(ex.getMessage());
                }
            }
        });
    }
}
