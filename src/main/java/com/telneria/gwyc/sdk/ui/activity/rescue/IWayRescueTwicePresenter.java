/*
 * Presenter calls of the second rescue step: the rescue order in progress by login id and order
 * number, and the confirmation that starts a rescue, with case, position and price data as
 * strings.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IWayRescueTwicePresenter extends IBasePresenter {
    void getRescueOrderFormIng(String loginId,String RescueOrderNo);

    void getAffirmStartRescue(String loginId, String casePicture, String caseType, String faultDesc, String ipcrc, String caseLocationShow, String caseLatitude, String caseLongitude, String degree, String seatTypeCode, String longitude, String latitude, String expectPrice, String latitudeC);
}
