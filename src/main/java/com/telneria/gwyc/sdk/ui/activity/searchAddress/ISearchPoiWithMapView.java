/*
 * Declares the callbacks a POI search uses to report either a list of found places or an error
 * message.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import com.telneria.gwyc.sdk.mvp.IBaseView;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

import java.util.List;

public interface ISearchPoiWithMapView extends IBaseView {
    void onSearchPoiSuccess(List<Poi<?>> list);

    void onSearchPoiFailure(String error);
}
