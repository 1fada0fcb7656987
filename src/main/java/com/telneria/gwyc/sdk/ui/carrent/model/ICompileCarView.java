/*
 * Result callbacks for the records screen, with one success and one failure method per request.
 * Failures carry a message string. The query successes carry the whole CarRecordBean, while the
 * delete success carries nothing.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface ICompileCarView extends IBaseView {
    //获取企业批量申请用车成功
    void getBatchApplyForSuccess(CarRecordBean carRecordBean);
    //获取企业批量申请用车失败
    void getBatchApplyForFailure(String message);
    //编辑页获取用车记录成功
    void getDeleteCarApplyForSuccess(CarRecordBean carRecordBean);
    //编辑页获取用车记录失败
    void getDeleteCarApplyForFailure(String message);
    //删除特定用车记录成功
    void getDeleteChooseCarRecordSuccess();
    //删除特定用车记录失败
    void getDeleteChooseCarRecordFailure(String message);
}
