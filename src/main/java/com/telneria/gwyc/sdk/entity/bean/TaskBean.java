/*
 * Holds an int total with a list of TaskList entries, each carrying the identifiers, times,
 * addresses, locations, fees and status codes of one vehicle-use task. Every TaskList field is a
 * String, including counts, prices and status codes, so any parsing into numbers or fixed codes
 * happens outside this class. Only TaskList implements Serializable; the outer TaskBean does not,
 * so only single entries can go where Java serialization is required.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean {


    /**
     * Set independently of data, so it need not equal data.size(); an unset value reads as 0.
     */
    private int total;

    /**
     * Null until setData is called; the list passed in is stored by reference, so later changes to
     * it show through getData.
     */
    private List<TaskList> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TaskList> getData() {
        return data;
    }

    public void setData(List<TaskList> data) {
        this.data = data;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the runtime computes one from the
     * class structure and any added, removed or retyped field changes it. All fields are String,
     * so serialization needs no further work here.
     */
    public static class TaskList implements Serializable{
        /**
         * 批量审批单id
         */
        private String batchApprovalId;

        /**
         * 审批单id
         */
        private String id;
        /**
         * Separate from id and from routeApprovalInfoId; the class does not link these
         * identifiers, so each must be set on its own.
         */
        private String expenseApprovalInfoId;
        /**
         * 所属公司
         */
        private String companyId;
        /**
         * 员工id
         */
        private String employeeId;

        /**
         *  车辆数据唯一标识
         */
        private String carInfoId;

        /**
         *  在途标识当前车有车辆行程
         * */
        private String isRepeat;

        /**
         * 车型0：租赁 1：专属
         * */
        private String carType;

        /**
         *0:当前用车单  1：历史用车单
         * */
        private String routeType;
        //行程状态

        private String routeStatus;

        //报销状态
        private String expenseStatus;

        /**
         * 希望派车的时间
         */
        private String expectStartTime;
        /**
         * 希望结束时间
         */
        private String expectEndTime;

        /**
         * 实际派车时间
         */
        private String startTime;
        /**
         * 结束时间
         */
        private String endTime;

        /**
         * 倒计时开始
         */
        private String startTimeRel;

        /**
         * 倒计时结束
         */
        private String endTimeRel;

        /**
         * 希望开始地址
         */
        private String expectStartAddress;
        /**
         * 希望结束地址
         */
        private String expectEndAddress;

        /**
         * 实际开始地址
         */
        private String startAddress;

        /**
         * 实际结束地址
         */
        private String endAddress;

        /**
         * 起点
         */
        private String expectStartLocal;
        /**
         * 终点
         */
        private String expectEndLocal;

        /**
         * 任务本人实际起点
         */
        private String startLocal;
        /**
         * 实际终点
         */
        private String endLocal;
        /**
         * 预估价格
         */
        private String expectPrice;

        /**
         * 任务状态0：未开始  1：进行中  2：等待确认 3：任务完成
         */
        private String experssion;

        /**
         * 乘车人数
         */
        private String passengerNum;

        /**
         * 总金额
         */
        private String totalFee;

        /**
         * 预估公里数
         */
        private String expectPredis;

        /**
         * Held beside carInfoId with no link between them, so setting one does not update the
         * other.
         */
        private String carPlate;

        //行驶路程
        private String runRoad;
        //用油量
        private String oilUsed;

        //行程审批单id
        private String routeApprovalInfoId;

        //申请状态：0实时申请，1预约申请
        private String applyStatus;

        /**
         * 是否符合规则Y：是
         */
        private String isMatch;
        /**
         * 大标题
         */
        private String titile;

        /**
         * 用车事由id
         * */
        private String carPurposeId;

        /**
         * Free text stored next to carPurposeId; the class does not check that the two agree.
         */
        private String carPurposeRemark;
        //车辆类型名称
        private String carTypeName;
        //用车公司名称
        private String taskCompanyName;
        //用车公司
        private String taskCompanyId;

        /**
         * Another time kept as a String, like the start and end times; no format, and no order
         * against those times, is checked here.
         */
        private String stopTime;

        /**
         * Held separately from expenseApprovalInfoId and expenseStatus; the class keeps no
         * relation among them.
         */
        private String expenseId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpenseApprovalInfoId() {
            return expenseApprovalInfoId;
        }

        public void setExpenseApprovalInfoId(String expenseApprovalInfoId) {
            this.expenseApprovalInfoId = expenseApprovalInfoId;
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

        public String getCarInfoId() {
            return carInfoId;
        }

        public void setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
        }

        /**
         * Returns the flag as a String, not a boolean; no accepted values are defined here, so
         * callers compare the text themselves.
         */
        public String getIsRepeat() {
            return isRepeat;
        }

        public void setIsRepeat(String isRepeat) {
            this.isRepeat = isRepeat;
        }

        /**
         * Returns the raw code; the 0 and 1 values listed at the field are not enforced, so any
         * other string or null comes back unchanged.
         */
        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        /**
         * Like carType, this 0/1 code is not validated; null means setRouteType was never called.
         */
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

        /**
         * Times in this class are plain strings with no parsing, so comparing expectStartTime with
         * startTime or endTime needs a parse by the caller.
         */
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

        /**
         * The countdown bounds are stored apart from startTime and endTime and are not derived
         * from them, so each pair must be set separately.
         */
        public String getStartTimeRel() {
            return startTimeRel;
        }

        public void setStartTimeRel(String startTimeRel) {
            this.startTimeRel = startTimeRel;
        }

        public String getEndTimeRel() {
            return endTimeRel;
        }

        public void setEndTimeRel(String endTimeRel) {
            this.endTimeRel = endTimeRel;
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

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        /**
         * Location fields are strings stored next to the address fields; the class does not derive
         * one from the other.
         */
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

        public String getStartLocal() {
            return startLocal;
        }

        public void setStartLocal(String startLocal) {
            this.startLocal = startLocal;
        }

        public String getEndLocal() {
            return endLocal;
        }

        public void setEndLocal(String endLocal) {
            this.endLocal = endLocal;
        }

        /**
         * Prices and fees are strings, so arithmetic with expectPrice or totalFee requires the
         * caller to parse them and handle null or non-numeric text.
         */
        public String getExpectPrice() {
            return expectPrice;
        }

        public void setExpectPrice(String expectPrice) {
            this.expectPrice = expectPrice;
        }

        /**
         * Returns the task status code listed at the field (0 to 3) as text; values outside that
         * set are not rejected.
         */
        public String getExperssion() {
            return experssion;
        }

        public void setExperssion(String experssion) {
            this.experssion = experssion;
        }

        /**
         * A count held as a String; an unset value is null rather than 0.
         */
        public String getPassengerNum() {
            return passengerNum;
        }

        public void setPassengerNum(String passengerNum) {
            this.passengerNum = passengerNum;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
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

        /**
         * Distance and oil figures are strings with no unit or number check here.
         */
        public String getRunRoad() {
            return runRoad;
        }

        public void setRunRoad(String runRoad) {
            this.runRoad = runRoad;
        }

        public String getOilUsed() {
            return oilUsed;
        }

        public void setOilUsed(String oilUsed) {
            this.oilUsed = oilUsed;
        }

        public String getRouteApprovalInfoId() {
            return routeApprovalInfoId;
        }

        public void setRouteApprovalInfoId(String routeApprovalInfoId) {
            this.routeApprovalInfoId = routeApprovalInfoId;
        }

        /**
         * Returns the 0/1 code noted at the field without validation.
         */
        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        /**
         * Only Y is described at the field; any other text, including null, is returned as is and
         * must be handled by the caller.
         */
        public String getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(String isMatch) {
            this.isMatch = isMatch;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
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

        /**
         * A display name kept apart from the carType code; the class does not map one to the
         * other.
         */
        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getTaskCompanyName() {
            return taskCompanyName;
        }

        public void setTaskCompanyName(String taskCompanyName) {
            this.taskCompanyName = taskCompanyName;
        }

        public String getTaskCompanyId() {
            return taskCompanyId;
        }

        public void setTaskCompanyId(String taskCompanyId) {
            this.taskCompanyId = taskCompanyId;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * Independent of id; a task can carry an id while this is still null.
         */
        public String getBatchApprovalId() {
            return batchApprovalId;
        }

        public void setBatchApprovalId(String batchApprovalId) {
            this.batchApprovalId = batchApprovalId;
        }

        public String getExpenseId() {
            return expenseId;
        }

        public void setExpenseId(String expenseId) {
            this.expenseId = expenseId;
        }
    }

}
