/*
 * Declares the requests a use-car application screen can ask its presenter for: route details,
 * usable cars, reasons, the photo rule, lease price, business info, predicted mileage and the
 * final submission. Every method returns void, so its outcome has to reach the screen through view
 * callbacks such as IUseCarView's.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import com.google.gson.JsonObject;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import java.util.List;

public interface IUseCarPresenter extends IBasePresenter {
    void getRouteDetail(String currentCompanyId);

    void getCanUseCar(String start, String end, String companyId);

    void getUseCarReason(String type);

    void getQueryCompanyIsPhoto(String currentCompany, String startAddress);

    /**
     * The price query arrives already serialized as a JSON string.
     */
    void getQueryLeaseCarPrice(String priceJson);

    void getBusinessInfo(String accountId, String companyId);

    /**
     * The predicted mileage is asked for from a list of strings.
     */
    void getQueryPredictMileage(List<String> list);

    /**
     * The submission takes every form value as a separate argument, plus trip addresses, fellow
     * travelers, approval data and extra form content as a JsonObject.
     */
    void getSubmitUseCarApply(String userId, String companyId, String bizCode, String departDate, String returnDate, String departure, String destination, String useCarPerson, String carType, String driverId, String predictMileage, String remark, List<GoingTripAddressBody> tripAddressList, String departureContactPhone, String departureContactName, String costCenterId, List<PeerPeopleBody> peopleBodyType, BusinessApproveBean businessApproveBean, JsonObject formContent);
}
