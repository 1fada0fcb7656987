/*
 * Presenter calls of the road rescue screen. They cover an employee's rescue services and
 * allocated car types, the rescue order in progress, the predicted mileage of a list of points,
 * the predicted price, and the confirmation that starts a rescue. Every value is passed as a
 * string, apart from the list of points.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.util.List;

public interface IWayRescuePresenter extends IBasePresenter {
    void getLookRescueService(String employeeId);

    void getlookAllocationCarType(String employeeId);

    void getRescueOrderFormIng(String employeeId, String nature);

    void getQueryPredictMileage(List<String> params);

    void getPredictMoney(String employeeId, String rescueCompanyId, String rescueType, String distance, String isTugTruck);

    void getAffirmStartRescue(String companyId, String employeeId, String rescueType, String caseLocation, String caseLocationShow, String caseDestLocation, String caseDestLocationShow, String vehicleNo, String vehicleType, String problemType, String isCrane, String expectMiles, String expectPrice, String isRead);
}
