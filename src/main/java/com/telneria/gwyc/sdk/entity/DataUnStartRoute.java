/*
 * Holds a response whose data payload is a list of route records, with one DataBean per route.
 * Each DataBean carries identifiers, expected and actual times, addresses, local values, car
 * details, fees and status flags as plain fields. Every member is a field with a matching getter
 * and setter and no logic, so values come back exactly as they were set. Many fields are typed
 * Object rather than String, so their runtime type depends on whatever filled them, and a caller
 * must check it before casting. The list stays null until something sets it.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.List;

public class DataUnStartRoute extends BaseJsonData {

    /**
     * Null until setData is called or the field is filled some other way, so callers must
     * null-check before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it; passing null makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One route record. Because it implements Serializable, every value held in its Object fields
     * must itself be serializable at runtime, or Java serialization of the bean throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a String like the other identifiers here, so equality checks need equals rather
         * than ==.
         */
        private String id;
        private String updateTime;
        /**
         * These Object fields are stored and returned with no conversion, so a getter may return
         * null or a value of any type; test with instanceof before casting.
         */
        private Object expenseApplayId;
        private Object expenseId;
        private Object expenseSerialNum;
        private Object userId;
        private String companyId;
        private String employeeId;
        private Object carInfoId;
        /**
         * isRepeat is a String flag rather than a boolean; the class does no parsing, so callers
         * compare its text themselves.
         */
        private String isRepeat;
        private String carType;
        private String routeType;
        /**
         * routeStatus and expenseStatus are held as text codes, and nothing here checks them
         * against a fixed set of values.
         */
        private String routeStatus;
        private String expenseStatus;
        /**
         * Expected times are Strings while the actual start, end and stop times below are Object,
         * so comparing an expected time with an actual one needs a type check first.
         */
        private String expectStartTime;
        private String expectEndTime;
        private Object startTime;
        private Object endTime;
        private Object stopTime;
        /**
         * Expected addresses are Strings; the actual start and end addresses further down are
         * Object.
         */
        private String expectStartAddress;
        private String expectEndAddress;
        private Object startAddress;
        private Object endAddress;
        /**
         * expectStartLocal and expectEndLocal are Strings with no parsing here; whatever format
         * they carry passes through untouched.
         */
        private String expectStartLocal;
        private String expectEndLocal;
        private String expectEndId;
        /**
         * startLocal and endLocal are Object counterparts of the expected local values, so the two
         * kinds cannot be compared without a type check.
         */
        private Object startLocal;
        private Object endLocal;
        /**
         * expectPrice and totalFee are Object, so a numeric value is not guaranteed to be a Java
         * number type; convert explicitly before doing arithmetic.
         */
        private Object expectPrice;
        private Object experssion;
        /**
         * passengerNum is a String, so counting or comparing needs an explicit parse, which throws
         * NumberFormatException on non-numeric text.
         */
        private String passengerNum;
        private Object totalFee;
        private String expectPredis;
        private String carPlate;
        private String carTypeName;
        private String runRoad;
        /**
         * oilUsed is Object too, so a numeric reading must be converted before use.
         */
        private Object oilUsed;
        private String routeApprovalInfoId;
        private String applyStatus;
        /**
         * isMatch, like isRepeat, is a String flag with no conversion here.
         */
        private String isMatch;
        private Object titile;
        /**
         * carPurpose and carPurposeId are Strings, while carPurposeRemark below is Object and may
         * hold null.
         */
        private String carPurpose;
        private String carPurposeId;
        private Object carPurposeRemark;
        private String taskId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored Object as is; a caller that expects a String must cast, and the cast
         * throws ClassCastException for any other type.
         */
        public Object getExpenseApplayId() {
            return expenseApplayId;
        }

        public void setExpenseApplayId(Object expenseApplayId) {
            this.expenseApplayId = expenseApplayId;
        }

        public Object getExpenseId() {
            return expenseId;
        }

        public void setExpenseId(Object expenseId) {
            this.expenseId = expenseId;
        }

        public Object getExpenseSerialNum() {
            return expenseSerialNum;
        }

        public void setExpenseSerialNum(Object expenseSerialNum) {
            this.expenseSerialNum = expenseSerialNum;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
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

        public Object getCarInfoId() {
            return carInfoId;
        }

        public void setCarInfoId(Object carInfoId) {
            this.carInfoId = carInfoId;
        }

        public String getIsRepeat() {
            return isRepeat;
        }

        public void setIsRepeat(String isRepeat) {
            this.isRepeat = isRepeat;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getRouteType() {
            return routeType;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }

        public String getRouteStatus() {
            return routeStatus;
        }

        public void setRouteStatus(String routeStatus) {
            this.routeStatus = routeStatus;
        }

        public String getExpenseStatus() {
            return expenseStatus;
        }

        public void setExpenseStatus(String expenseStatus) {
            this.expenseStatus = expenseStatus;
        }

        public String getExpectStartTime() {
            return expectStartTime;
        }

        public void setExpectStartTime(String expectStartTime) {
            this.expectStartTime = expectStartTime;
        }

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public void setExpectEndTime(String expectEndTime) {
            this.expectEndTime = expectEndTime;
        }

        /**
         * Returns Object, not a parsed time, so any parsing or formatting is left to the caller.
         */
        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getStopTime() {
            return stopTime;
        }

        public void setStopTime(Object stopTime) {
            this.stopTime = stopTime;
        }

        public String getExpectStartAddress() {
            return expectStartAddress;
        }

        public void setExpectStartAddress(String expectStartAddress) {
            this.expectStartAddress = expectStartAddress;
        }

        public String getExpectEndAddress() {
            return expectEndAddress;
        }

        public void setExpectEndAddress(String expectEndAddress) {
            this.expectEndAddress = expectEndAddress;
        }

        public Object getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(Object startAddress) {
            this.startAddress = startAddress;
        }

        public Object getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(Object endAddress) {
            this.endAddress = endAddress;
        }

        public String getExpectStartLocal() {
            return expectStartLocal;
        }

        public void setExpectStartLocal(String expectStartLocal) {
            this.expectStartLocal = expectStartLocal;
        }

        public String getExpectEndLocal() {
            return expectEndLocal;
        }

        public void setExpectEndLocal(String expectEndLocal) {
            this.expectEndLocal = expectEndLocal;
        }

        public String getExpectEndId() {
            return expectEndId;
        }

        public void setExpectEndId(String expectEndId) {
            this.expectEndId = expectEndId;
        }

        public Object getStartLocal() {
            return startLocal;
        }

        public void setStartLocal(Object startLocal) {
            this.startLocal = startLocal;
        }

        public Object getEndLocal() {
            return endLocal;
        }

        public void setEndLocal(Object endLocal) {
            this.endLocal = endLocal;
        }

        public Object getExpectPrice() {
            return expectPrice;
        }

        public void setExpectPrice(Object expectPrice) {
            this.expectPrice = expectPrice;
        }

        public Object getExperssion() {
            return experssion;
        }

        public void setExperssion(Object experssion) {
            this.experssion = experssion;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public void setPassengerNum(String passengerNum) {
            this.passengerNum = passengerNum;
        }

        public Object getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(Object totalFee) {
            this.totalFee = totalFee;
        }

        public String getExpectPredis() {
            return expectPredis;
        }

        public void setExpectPredis(String expectPredis) {
            this.expectPredis = expectPredis;
        }

        public String getCarPlate() {
            return carPlate;
        }

        public void setCarPlate(String carPlate) {
            this.carPlate = carPlate;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getRunRoad() {
            return runRoad;
        }

        public void setRunRoad(String runRoad) {
            this.runRoad = runRoad;
        }

        public Object getOilUsed() {
            return oilUsed;
        }

        public void setOilUsed(Object oilUsed) {
            this.oilUsed = oilUsed;
        }

        public String getRouteApprovalInfoId() {
            return routeApprovalInfoId;
        }

        public void setRouteApprovalInfoId(String routeApprovalInfoId) {
            this.routeApprovalInfoId = routeApprovalInfoId;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(String isMatch) {
            this.isMatch = isMatch;
        }

        public Object getTitile() {
            return titile;
        }

        public void setTitile(Object titile) {
            this.titile = titile;
        }

        public String getCarPurpose() {
            return carPurpose;
        }

        public void setCarPurpose(String carPurpose) {
            this.carPurpose = carPurpose;
        }

        public String getCarPurposeId() {
            return carPurposeId;
        }

        public void setCarPurposeId(String carPurposeId) {
            this.carPurposeId = carPurposeId;
        }

        public Object getCarPurposeRemark() {
            return carPurposeRemark;
        }

        /**
         * Accepts any Object, including non-serializable ones; such a value fails only later, when
         * the bean is serialized.
         */
        public void setCarPurposeRemark(Object carPurposeRemark) {
            this.carPurposeRemark = carPurposeRemark;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
