/*
 * Requests task details through TaskDetailModel and applies RxSchedulers with the lifecycle
 * provider. It then hands either the unwrapped TaskDetailBean or the failure message to the view.
 */
package com.telneria.gwyc.sdk.module.task;

import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.Model, TaskDetailContract.View> {

    @Override
    protected TaskDetailContract.Model createModel() {
        return new TaskDetailModel();
    }

    public void getTaskDetailInfo(String taskId) {
        // BaseObserver turns each BaseHttpResult into either an onSuccess or an onFailure call.
        // Failures carry the tag "getTaskDetailInfo" so the view can tell which call reported
        // them. isGlobe is passed through as the showUi flag.
        getModel().getTaskDetailInfo(taskId).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {
                        getView().showTaskDetailData(taskDetailBean);
                    }

                    @Override
                    public void onFailure(String message, int error, boolean isGlobe) {
                        getView().showError(message, isGlobe, "getTaskDetailInfo");
                    }
                });
    }
}
