/*
 * Results of the ISearchAddressPresenter requests. Each operation has a success callback and a
 * failure callback, and the failure callback carries an error number and a message as strings. The
 * two update success callbacks also receive an id and an address, so the page can update the entry
 * it edited.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.entity.response.CommonlyUseAddress;
import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

public interface ISearchAddressView extends IBaseView {

    void getCommonlyUseAddressSuccess(CommonlyUseAddress body);

    void getCommonlyUseAddressFailure(String error_no, String error_msg);


    void updateCommonlyUseHomeAddressSuccess(String id, Poi<?> address);

    void updateCommonlyUseHomeAddressFailure(String error_no, String error_msg);


    void updateCommonlyUseCompanyAddressSuccess(String id, Poi<?> address);

    void updateCommonlyUseCompanyAddressFailure(String error_no, String error_msg);
}
