/*
 * Requests the records screen triggers: two paged record queries, with page number and size as
 * strings, and a delete by id.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ICompileCarPresenter extends IBasePresenter {

    //获取企业批量可申请的用车记录
    void getBatchCarApplyFor(String pageNum, String pageSize);

    //编辑页-获取企业可申请的用车记录
    void getDeleteCarApplyFor(String pageNum, String pageSize);

    //删除特定的用车记录
    void getDeleteChooseCarRecord(String id);

}
