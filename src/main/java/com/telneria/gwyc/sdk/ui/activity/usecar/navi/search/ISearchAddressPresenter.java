/*
 * Requests for loading the user's frequently used addresses and for saving a home or company
 * address under an id. Each save takes a map POI with any payload type.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

public interface ISearchAddressPresenter extends IBasePresenter {
    /**
     * 获取常用地址
     */
    void getCommonlyUseAddress();

    void updateCommonlyUseAddressForHome(String id, Poi<?> address);

    void updateCommonlyUseAddressForCompany(String id, Poi<?> address);
}
