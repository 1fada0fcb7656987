/*
 * Declares the callbacks the presenter uses to report each request's outcome: one success and one
 * failure method for save and for load.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import com.telneria.gwyc.sdk.entity.DataEndRouteRecord;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IEndRouteRecordView  extends IBaseView {

    void routeMemorandumSubmitSucc();
    void routeMemorandumSubmitFail(String message);

    void routeMemorandumGetByRouteIdSucc(DataEndRouteRecord.DataBean dataBean);
    void routeMemorandumGetByRouteIdFail(String message);

}
