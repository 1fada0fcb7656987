/*
 * Fetches task details by delegating straight to the shared main HTTP service. It returns that
 * Observable untouched, leaving scheduling and error handling to the presenter.
 */
package com.telneria.gwyc.sdk.module.task;

import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class TaskDetailModel extends BaseModel implements TaskDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<TaskDetailBean>> getTaskDetailInfo(String taskId) {
        return RetrofitUtils.getMainHttpService().getTaskDetail(taskId);
    }
}
