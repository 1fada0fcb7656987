/*
 * Pairs a model that returns the task detail request as an Observable with a view that receives
 * the resulting TaskDetailBean. TaskDetailPresenter sits between them.
 */
package com.telneria.gwyc.sdk.module.task;

import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;

import io.reactivex.Observable;

public interface TaskDetailContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<TaskDetailBean>> getTaskDetailInfo(String taskId);
    }

    interface View extends IView {
        void showTaskDetailData(TaskDetailBean taskDetailBean);
    }
}
