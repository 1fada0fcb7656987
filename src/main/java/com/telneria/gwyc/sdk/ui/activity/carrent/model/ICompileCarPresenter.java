/*
 * Operations the car record screen asks of its presenter: two paged record queries and a delete by
 * record id.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ICompileCarPresenter extends IBasePresenter{

    void getBatchCarApplyFor(String pageNum, String pageSize);
    void getDeleteCarApplyFor(String pageNum, String pageSize);

    void getDeleteChooseCarRecord(String id);
}
