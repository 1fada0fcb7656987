/*
 * Carries one travel-plan record as a bag of public mutable fields with no logic of its own;
 * implementing Serializable lets whole instances pass through Java serialization, which requires
 * every field value to be serializable too.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;

public class CarBusinessTravelPlanAppHomeListBean implements Serializable {

    public String id;
    /**
     * The audit fields typed Object keep whatever value is assigned without a fixed type, so
     * readers must check or cast before use.
     */
    public Object createBy;
    public String createTime;
    public Object updateBy;
    public Object updateTime;
    /**
     * Primitive int and double fields start at 0 when nothing is assigned, so a 0 here cannot be
     * told apart from a missing value.
     */
    public int enable;
    public int order;
    public String routeId;
    public String thirdEmpNumber;
    public String startAddress;
    public String endAddress;
    public String startLocal;
    public String endLocal;
    public String employeeId;
    public String startTime;
    public String endTime;
    public String userName;
    public int phoneNumber;
    public String userId;
    public String deptId;
    public String deptName;
    public String companyId;
    public String companyName;
    public String travelName;
    public int travelType;
    public int status;
    public String statusTime;
    public int fixedRoute;
    public String fixRouteId;
    public String infoApplyStatus;
    public String infoApplyStatusTime;
    public String runRoad;
    public double subsidyFee;
    public double subsidyAvgFee;
    public String settlementMileage;
    public int isTimeOut;
    public String businessId;
    public String businessTravelInfoId;
    public int etcFee;
    public String expectStartTime;
    public String expectEndTime;
    public String expectPredis;
    public String expectStartCity;
    public String expectEndCity;
    public String expectStartProvince;
    public String expectEndProvince;
    public String expectStartDistrict;
    public String expectEndDistrict;
    public String routeStatus;
    public int startAddressAbnormal;
    public int endAddressAbnormal;
    public int mileageAbnormal;
    public String applyStatus;

}
