/*
 * Carries a list of UseCarData entries, one per car, on top of the shared response part from
 * BaseJsonData. CanUseCarBean holds only the list reference. Every car attribute, including dates,
 * amounts and status codes, is kept as a String with no parsing or checking. The one exception is
 * itemType, an int that starts at 1 on each entry and sits apart from the car fields. No method
 * depends on another, so the getters and setters can be called in any order.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

/**
 * 可使用车辆
 */
public class CanUseCarBean extends BaseJsonData<CanUseCarBean> {
    /**
     * Null until setData is called, since nothing here creates a default list; readers of getData
     * must handle null as well as an empty list.
     */
    private List<UseCarData> data;

    /**
     * Returns the very list object that was stored, so changes made through it are seen both by
     * this bean and by any other holder of that list.
     */
    public List<UseCarData> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, with no copy and no null check; passing null puts the bean
     * back in its initial empty state.
     */
    public void setData(List<UseCarData> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be built without an enclosing CanUseCarBean.
     */
    public static class UseCarData {
        private String id; //车辆Id
        private String carNumber; // 车牌号
        private String carOwner; // 车主
        /**
         * Kept next to carStateName; the two are set independently and nothing here keeps the code
         * and its text in step.
         */
        private String carState;
        private String carStateName;
        private String carTypeName;  // 车辆类型
        private String carBrand; // 车辆品牌
        private String carValidno; // 车辆型号
        private String carEngno; // 发动机号
        private String useMode;  // 使用模式
        /**
         * Held as a String beside rentStatusName; each has its own setter, and no check keeps the
         * pair consistent.
         */
        private String rentStatus;
        private String rentStatusName;   //租赁状态：0正常 1异常 2租赁
        /**
         * Set separately from useTypeName; neither setter touches the other field.
         */
        private String useType;
        private String useTypeName;  // 使用类型
        /**
         * The dates from here through insuranceEndDate are raw strings; nothing in this class
         * parses them, so their format is whatever the setter received.
         */
        private String registerDate; // 注册日期
        private String issueDate; // 发证日期
        private String checkTime; // 下次年检日期
        private String insuranceStartDate; // 保险生效日期
        private String insuranceEndDate; // 保险到期日
        /**
         * An amount kept as text, so any arithmetic on it needs a conversion first; nothing here
         * checks that it is numeric.
         */
        private String thirdInsuranceMoney; // 第三者责任险
        private String road; // 当前路段
        private String gpsInfo; // gps信息
        private String carLocation; // 当前位置
        /**
         * A String like the money field above, with no range check.
         */
        private String oilWear; // 油量
        private String employeeId; // 员工Id
        private String companyInfoId; // 企业Id
        private String companyName; // 企业名称
        private String lliableDriver; // 负责人
        private String driverPhone;  // 负责人联系电话
        private String routeStatus;   // 车路状态：0未指派到车路 1指派到车路 2临时车辆
        private String routingFlag;  // 路由标识
        /**
         * No ordering between start and end is enforced; setLendEndTime accepts a value earlier
         * than lendStartTime.
         */
        private String lendStartTime;   // 默认归还开始时间
        private String lendEndTime;    // 默认归还结束时间
        private String createTime; // 创建时间
        /**
         * The four picture fields are plain strings; nothing here loads or checks what they refer
         * to.
         */
        private String licenseFrontPic;  // 	车辆行驶证正本正面
        private String subPageFrontPic;  // 车辆行驶证副本正面
        private String subPageBackPic;     // 车辆行驶证副本反面
        private String otherPic;   // 其他图片
        /**
         * Held as a plain String rather than a nested object, so whatever it carries stays
         * unparsed here.
         */
        private String carCarApplyVo;

        /**
         * Accepts any int, including 0 or negative values; once this is called, the default of 1
         * is replaced.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Starts at 1 for each new UseCarData instead of Java's int default of 0, and is the only
         * primitive field in the class.
         */
        private int itemType = 1;


        /**
         * Returns null until setId is called; the same holds for every other String getter in this
         * class.
         */
        public String getId() {
            return id;
        }

        /**
         * Like every setter in this class, stores the value without trimming or validation and
         * returns nothing, so calls cannot be chained.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarState() {
            return carState;
        }

        public void setCarState(String carState) {
            this.carState = carState;
        }

        public String getCarStateName() {
            return carStateName;
        }

        public void setCarStateName(String carStateName) {
            this.carStateName = carStateName;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarValidno() {
            return carValidno;
        }

        public void setCarValidno(String carValidno) {
            this.carValidno = carValidno;
        }

        public String getCarEngno() {
            return carEngno;
        }

        public void setCarEngno(String carEngno) {
            this.carEngno = carEngno;
        }

        public String getUseMode() {
            return useMode;
        }

        public void setUseMode(String useMode) {
            this.useMode = useMode;
        }

        public String getRentStatus() {
            return rentStatus;
        }

        public void setRentStatus(String rentStatus) {
            this.rentStatus = rentStatus;
        }

        public String getRentStatusName() {
            return rentStatusName;
        }

        public void setRentStatusName(String rentStatusName) {
            this.rentStatusName = rentStatusName;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public void setUseTypeName(String useTypeName) {
            this.useTypeName = useTypeName;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getInsuranceStartDate() {
            return insuranceStartDate;
        }

        public void setInsuranceStartDate(String insuranceStartDate) {
            this.insuranceStartDate = insuranceStartDate;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public void setInsuranceEndDate(String insuranceEndDate) {
            this.insuranceEndDate = insuranceEndDate;
        }

        public String getThirdInsuranceMoney() {
            return thirdInsuranceMoney;
        }

        public void setThirdInsuranceMoney(String thirdInsuranceMoney) {
            this.thirdInsuranceMoney = thirdInsuranceMoney;
        }

        public String getRoad() {
            return road;
        }

        public void setRoad(String road) {
            this.road = road;
        }

        public String getGpsInfo() {
            return gpsInfo;
        }

        public void setGpsInfo(String gpsInfo) {
            this.gpsInfo = gpsInfo;
        }

        public String getCarLocation() {
            return carLocation;
        }

        public void setCarLocation(String carLocation) {
            this.carLocation = carLocation;
        }

        public String getOilWear() {
            return oilWear;
        }

        public void setOilWear(String oilWear) {
            this.oilWear = oilWear;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getCompanyInfoId() {
            return companyInfoId;
        }

        public void setCompanyInfoId(String companyInfoId) {
            this.companyInfoId = companyInfoId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Accessor names follow the field name exactly, so renaming the field means renaming
         * getLliableDriver and setLliableDriver together.
         */
        public String getLliableDriver() {
            return lliableDriver;
        }

        public void setLliableDriver(String lliableDriver) {
            this.lliableDriver = lliableDriver;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getRouteStatus() {
            return routeStatus;
        }

        public void setRouteStatus(String routeStatus) {
            this.routeStatus = routeStatus;
        }

        public String getRoutingFlag() {
            return routingFlag;
        }

        public void setRoutingFlag(String routingFlag) {
            this.routingFlag = routingFlag;
        }

        public String getLendStartTime() {
            return lendStartTime;
        }

        public void setLendStartTime(String lendStartTime) {
            this.lendStartTime = lendStartTime;
        }

        public String getLendEndTime() {
            return lendEndTime;
        }

        public void setLendEndTime(String lendEndTime) {
            this.lendEndTime = lendEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLicenseFrontPic() {
            return licenseFrontPic;
        }

        public void setLicenseFrontPic(String licenseFrontPic) {
            this.licenseFrontPic = licenseFrontPic;
        }

        public String getSubPageFrontPic() {
            return subPageFrontPic;
        }

        public void setSubPageFrontPic(String subPageFrontPic) {
            this.subPageFrontPic = subPageFrontPic;
        }

        public String getSubPageBackPic() {
            return subPageBackPic;
        }

        public void setSubPageBackPic(String subPageBackPic) {
            this.subPageBackPic = subPageBackPic;
        }

        public String getOtherPic() {
            return otherPic;
        }

        public void setOtherPic(String otherPic) {
            this.otherPic = otherPic;
        }

        public String getCarCarApplyVo() {
            return carCarApplyVo;
        }

        public void setCarCarApplyVo(String carCarApplyVo) {
            this.carCarApplyVo = carCarApplyVo;
        }

        /**
         * Returns 1 unless setItemType stored another value, because the field initializer runs
         * for every new instance.
         */
        public int getItemType() {
            return itemType;

        }
    }





}
