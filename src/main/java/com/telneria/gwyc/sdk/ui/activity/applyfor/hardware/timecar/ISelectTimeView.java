package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.timecar;

import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 选择时间租车
 */
public interface ISelectTimeView extends IBaseView {

    /**
     * 当可以租车的方法成功
     * @param bean UsableCarBean
     */
    void CanUseCarSuccess(UsableCarBean bean);

    /**
     * 当可以租车的方法失败
     *
     * @param message 原因
     */
    void CanUseCarFailure(String message);

}
