/*
 * Contract the hardware screen calls into: a paged list query and four edits of bound devices and
 * their times, each answered asynchronously through IApplyHardwareView.
 */
package com.telneria.gwyc.sdk.ui.hardware.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApplyHardwarePresenter extends IBasePresenter {

    void queryMyBindHardware(int pageNum);

    void setMyBindHardware(String assignId, String beginTime, String endTime, String superviseCycle);

    void modifyHardwareTime(String assignId, String id, String beginTime, String endTime, String superviseCycle);

    void unbindMyBindHardware(String hardId, String carInfoId, String carNo);

    void delHardwareTime(String assignId, String id);
}
