/*
 * Holds the payload of the task detail request: a task detail, a car info block and a route apply
 * record. GwycSdkTaskDetailsActivity reads all three. The nested CarInfo and TaskDetail types hold
 * strings only, with plain getters and setters and no checks. Every value, including times and
 * mileage, therefore arrives and is displayed as text.
 */
package com.telneria.gwyc.sdk.module.task;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;

public class TaskDetailBean {

    /**
     * Any of these three may be null. The activity checks each one before use and draws nothing at
     * all when taskDetail is null.
     */
    private CarInfo carInfo;
    private TaskDetail taskDetail;
    /**
     * Reuses the route apply type from DataRouteInfo. The activity takes the car photo URL from
     * its carPic, not from CarInfo or TaskDetail.
     */
    private DataRouteInfo.DataBean.RouteApplyBean routeApply;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public TaskDetail getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(TaskDetail taskDetail) {
        this.taskDetail = taskDetail;
    }

    public DataRouteInfo.DataBean.RouteApplyBean getRouteApply() {
        return routeApply;
    }

    public void setRouteApply(DataRouteInfo.DataBean.RouteApplyBean routeApply) {
        this.routeApply = routeApply;
    }

    /**
     * The activity shows carNumber as the plate and carBrand as the car type; it does not read
     * carPicUrl.
     */
    public static class CarInfo {

        private String carNumber;
        private String carBrand;
        private String carPicUrl;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarPicUrl() {
            return carPicUrl;
        }

        public void setCarPicUrl(String carPicUrl) {
            this.carPicUrl = carPicUrl;
        }
    }

    /**
     * All fields keep the strings as received; no parsing, trimming or range checks happen here.
     */
    public static class TaskDetail {
        private String name;// 项目名称
        private String content;//临时原因
        private String startTime;//开始时间
        private String endTime;//结束时间
        /**
         * Kept as a string, so any audit check must compare text rather than test a boolean.
         */
        private String isAudit;//是否审核
        private String busCompanyName;//要实现的主体公司
        private String endAddress;//终点地址
        /**
         * Separate from startAddress; the activity displays startAddress only.
         */
        private String startLocal;//起始地址
        private String driverStaffName;//司机
        /**
         * This carInfo is a plain string inside TaskDetail and is distinct from the outer CarInfo
         * object of the same name.
         */
        private String carInfo;//车型
        private String passengerMobile;//乘车人电话
        private String passengerName;//乘车人姓名
        private String callStaffName;//用车人
        /**
         * The plate the activity shows comes from CarInfo.carNumber, not from this field.
         */
        private String carNo;//车牌号
        private String startAddress;//起点地址
        private String remark;//备注
        private String busCompanyId;
        /**
         * Shown unchanged in the drive-mileage view.
         */
        private String expectPredis;
        /**
         * Shown unchanged as the use explanation text.
         */
        private String useInfo;
        /**
         * Not the activity's photo source, which loads RouteApplyBean.getCarPic instead.
         */
        private String carPic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(String isAudit) {
            this.isAudit = isAudit;
        }

        public String getBusCompanyName() {
            return busCompanyName;
        }

        public void setBusCompanyName(String busCompanyName) {
            this.busCompanyName = busCompanyName;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getStartLocal() {
            return startLocal;
        }

        public void setStartLocal(String startLocal) {
            this.startLocal = startLocal;
        }

        public String getDriverStaffName() {
            return driverStaffName;
        }

        public void setDriverStaffName(String driverStaffName) {
            this.driverStaffName = driverStaffName;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(String carInfo) {
            this.carInfo = carInfo;
        }

        public String getPassengerMobile() {
            return passengerMobile;
        }

        public void setPassengerMobile(String passengerMobile) {
            this.passengerMobile = passengerMobile;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getCallStaffName() {
            return callStaffName;
        }

        public void setCallStaffName(String callStaffName) {
            this.callStaffName = callStaffName;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBusCompanyId() {
            return busCompanyId;
        }

        public void setBusCompanyId(String busCompanyId) {
            this.busCompanyId = busCompanyId;
        }

        public String getExpectPredis() {
            return expectPredis;
        }

        public void setExpectPredis(String expectPredis) {
            this.expectPredis = expectPredis;
        }

        public String getUseInfo() {
            return useInfo;
        }

        public void setUseInfo(String useInfo) {
            this.useInfo = useInfo;
        }

        public String getCarPic() {
            return carPic;
        }

        public void setCarPic(String carPic) {
            this.carPic = carPic;
        }
    }
}
