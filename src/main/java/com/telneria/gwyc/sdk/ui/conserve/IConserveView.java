/*
 * Callbacks a view implements to receive either a page of store results or an error message for a
 * store-list request.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IConserveView extends IBaseView {

    /**
     * 获取图狐的门店列表
     * */
    void getMaintainStoreListSuccess(ConserveStoreBean data);
    void getMaintainStoreListFailure(String errorInfo);

}
