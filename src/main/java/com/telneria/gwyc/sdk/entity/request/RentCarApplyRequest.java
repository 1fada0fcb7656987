/*
 * Gathers a car-use application: car, purpose and remark, company, employee, start time, a times
 * count, a type, detail rows, extra JSON and an approval node bean. Each field has a plain getter
 * and setter with no checks, so the caller must fill in whatever the request needs before sending
 * it. Unset references stay null and times stays 0.
 */
package com.telneria.gwyc.sdk.entity.request;

import java.io.Serializable;
import java.util.*;

public class RentCarApplyRequest extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String carInfoId;
    private String carPurposeId;
    private String carPurposeRemark;
    private String companyId;
    private String companyName;
    /**
     * Each detail row is a string-to-string map, so row keys are free text. The getter returns the
     * stored list itself, so later edits to it change this request.
     */
    private ArrayList<HashMap<String, String>> detailList;
    private String employeeId;
    /**
     * A Gson JsonObject that can hold any keys beside the fixed fields; it is held by reference,
     * so later edits to it show here.
     */
    private com.google.gson.JsonObject extendData;
    private com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean modelNodeVo;
    private String startTime;
    /**
     * An int, so it cannot be left absent: an unset value reads 0.
     */
    private int times;
    private String type;

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCarPurposeId() {
        return carPurposeId;
    }

    public void setCarPurposeId(String carPurposeId) {
        this.carPurposeId = carPurposeId;
    }

    public String getCarPurposeRemark() {
        return carPurposeRemark;
    }

    public void setCarPurposeRemark(String carPurposeRemark) {
        this.carPurposeRemark = carPurposeRemark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ArrayList<HashMap<String, String>> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<HashMap<String, String>> detailList) {
        this.detailList = detailList;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public com.google.gson.JsonObject getExtendData() {
        return extendData;
    }

    public void setExtendData(com.google.gson.JsonObject extendData) {
        this.extendData = extendData;
    }

    public com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean getModelNodeVo() {
        return modelNodeVo;
    }

    public void setModelNodeVo(com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean modelNodeVo) {
        this.modelNodeVo = modelNodeVo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
