/*
 * Holds a car-use application as private properties with getters and setters: start and end times,
 * company and employee ids, purpose id and remark, car type name, car info id, car time, an
 * approval bean and a Gson JsonObject of extra data. Every field starts null and each is set on
 * its own, so no call order is needed.
 */
package com.telneria.gwyc.sdk.entity.request;

import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.google.gson.JsonObject;

public class CarApplyRequest extends BaseRequest {

    /**
     * Times are kept as plain strings; no format is checked here.
     */
    private String startTime;
    private String endTime;
    private String companyId;
    private String employeeId;
    private String carPurposeId;
    private String carTypeName;
    private String carInfoId;
    private String carPurposeRemark;
    private String carTime;
    /**
     * Stored by reference, so later changes to the passed BusinessApproveBean show through this
     * request.
     */
    private BusinessApproveBean modelNodeVo;
    /**
     * Extra data as a Gson JsonObject; its accessors are named setExtendData and getExtendData
     * rather than after the field name.
     */
    private JsonObject extendDataMap;


    public void setExtendData(JsonObject extendDataMap) {
        this.extendDataMap = extendDataMap;
    }

    public JsonObject getExtendData() {
        return extendDataMap;
    }

    public BusinessApproveBean getModelNodeVo() {
        return modelNodeVo;
    }

    public void setModelNodeVo(BusinessApproveBean modelNodeVo) {
        this.modelNodeVo = modelNodeVo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCarPurposeId() {
        return carPurposeId;
    }

    public void setCarPurposeId(String carPurposeId) {
        this.carPurposeId = carPurposeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCarPurposeRemark() {
        return carPurposeRemark;
    }

    public void setCarPurposeRemark(String carPurposeRemark) {
        this.carPurposeRemark = carPurposeRemark;
    }

    public String getCarTime() {
        return carTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }
}
