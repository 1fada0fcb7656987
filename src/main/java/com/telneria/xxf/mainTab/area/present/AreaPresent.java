/*
 * Presenter that sends requests to the CRM_ADDRESS_GETADDRESS endpoint through
 * BasePresenter.getRequest. The constant fills both of the first two arguments, and the called
 * method decides the parameter map and the response type.
 */
package com.telneria.xxf.mainTab.area.present;

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.mainTab.area.entry.AreaEntry;
import com.telneria.xxf.mainTab.team.entry.TeamAreaEntry;

import java.util.HashMap;

public class AreaPresent extends BasePresenter<IBaseView> {

    /**
     * 获取城市
     */
    public void getAddress(){
        // getAddress sends a fresh map from getNewMap and expects an AreaEntry response.
        HashMap<String, Object> params = getNewMap();
        getRequest(CRMApiUrl.CRM_ADDRESS_GETADDRESS,
                CRMApiUrl.CRM_ADDRESS_GETADDRESS, params, AreaEntry.class);
    }

    /**
     * 获取城市
     */
    public void getArea(){
        // Same endpoint as getAddress, but no parameter map is passed and the result is typed as
        // TeamAreaEntry.
        getRequest(CRMApiUrl.CRM_ADDRESS_GETADDRESS,
                CRMApiUrl.CRM_ADDRESS_GETADDRESS, null, TeamAreaEntry.class);
    }
}
