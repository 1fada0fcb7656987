/*
 * Callbacks the car record presenter drives, one success and one failure method per request; each
 * failure method receives the server's or the network exception's message.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.model;

import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface ICompileCarView extends IBaseView {


    void getBatchApplyForSuccess(CarRecordBean carRecordBean);
    void getBatchApplyForFailure(String msg);



    void getDeleteCarApplyForSuccess(CarRecordBean carRecordBean);
    void getDeleteCarApplyForFailure(String msg);


    void getDeleteChooseCarRecordSuccess();

    void getDeleteChooseCarRecordFailure(String msg);
}
