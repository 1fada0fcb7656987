/*
 * Holds the decoded reply for a list of idle cars. The outer class carries the list under data,
 * each element is a DataBean with one car's fields, and a nested CarPicBean carries one picture
 * record. Nothing here parses, checks or converts values: every getter returns exactly what was
 * last set, either by the JSON deserializer or by a caller, and every field stays null until then.
 * Each DataBean implements the adapter library's MultiItemEntity and reports item type 1, so a
 * multi-type list adapter uses its type-1 layout for every car.
 */
package com.telneria.gwyc.sdk.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adds only the data list to what BaseJsonData supplies, so callers must handle both a null list
 * (never set) and an empty one.
 */
public class DataListCarIdle extends BaseJsonData {

    /**
     * setData stores the caller's list itself and getData hands back that same reference, so edits
     * made through either side change the stored list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One car entry, with every field typed String or Object. Dates such as registerDate and
     * insuranceEndDate, and amounts such as thirdInsuranceMoney, stay as text here, so any date or
     * number work must parse them first and handle text that fails to parse.
     */
    public static class DataBean implements MultiItemEntity {
        //车辆信息
        private String id;
        private String carNumber;//车牌号
        private String carOwner;
        /**
         * carState and carStateName are set independently, and nothing here keeps the code and its
         * name in step.
         */
        private String carState;
        private String carStateName;
        private String carTypeName;
        private String carBrand;
        private String carValidno;
        private String carEngno;
        private String useMode;
        /**
         * rentStatus and rentStatusName are typed Object and hold whatever the deserializer
         * produced, so test their runtime type before casting. Otherwise a ClassCastException is
         * thrown.
         */
        private Object rentStatus;
        private Object rentStatusName;
        /**
         * useType and useTypeName form another code and name pair that is stored independently.
         */
        private String useType;
        private String useTypeName;
        private String registerDate;
        private String issueDate;
        private String checkTime;
        /**
         * This prompt text is held apart from checkTime and is never derived from that date here,
         * so it shows only what the reply or a caller set.
         */
        private String checkTimeExpiredPrompt;
        private String insuranceStartDate;
        private String insuranceEndDate;
        /**
         * As with checkTimeExpiredPrompt, nothing here computes this prompt from insuranceEndDate.
         */
        private String insuranceEndDateExpiredPrompt;
        /**
         * Kept as text, so adding or comparing amounts needs a parse first; a string comparison of
         * "9" and "10" gives the wrong order.
         */
        private String thirdInsuranceMoney;
        private String road;
        private String gpsInfo;
        private String carLocation;
        private String oilWear;
        /**
         * Typed Object, so an id arriving as a number or a string must be type-checked before use.
         */
        private Object employeeId;
        private String companyInfoId;
        private String companyName;
        /**
         * lliableDriver and driverPhone are Object, so read them with an instanceof check rather
         * than assuming a String.
         */
        private Object lliableDriver;
        private Object driverPhone;
        private Object routeStatus;
        private String routingFlag;
        /**
         * carPicUrl and carPic.getPath() are two separate picture sources, and nothing here
         * relates one to the other.
         */
        private String carPicUrl;
        /**
         * lendStartTime and lendEndTime are Object while createTime is String, so the two groups
         * of times need different handling.
         */
        private Object lendStartTime;
        private Object lendEndTime;
        private String createTime;
        /**
         * The three licence-page picture fields are untyped Object and carry no structure that
         * this class knows about.
         */
        private Object licenseFrontPic;
        private Object subPageFrontPic;
        private Object subPageBackPic;
        /**
         * Can be null when the reply omits it, so check it before calling getPath.
         */
        private CarPicBean carPic;
        private Object otherPic;

        public String getId() {
            return id;
        }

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

        public Object getRentStatus() {
            return rentStatus;
        }

        public void setRentStatus(Object rentStatus) {
            this.rentStatus = rentStatus;
        }

        public Object getRentStatusName() {
            return rentStatusName;
        }

        public void setRentStatusName(Object rentStatusName) {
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

        public String getCheckTimeExpiredPrompt() {
            return checkTimeExpiredPrompt;
        }

        public void setCheckTimeExpiredPrompt(String checkTimeExpiredPrompt) {
            this.checkTimeExpiredPrompt = checkTimeExpiredPrompt;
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

        public String getInsuranceEndDateExpiredPrompt() {
            return insuranceEndDateExpiredPrompt;
        }

        public void setInsuranceEndDateExpiredPrompt(String insuranceEndDateExpiredPrompt) {
            this.insuranceEndDateExpiredPrompt = insuranceEndDateExpiredPrompt;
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

        public Object getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(Object employeeId) {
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

        public Object getLliableDriver() {
            return lliableDriver;
        }

        public void setLliableDriver(Object lliableDriver) {
            this.lliableDriver = lliableDriver;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public Object getRouteStatus() {
            return routeStatus;
        }

        public void setRouteStatus(Object routeStatus) {
            this.routeStatus = routeStatus;
        }

        public String getRoutingFlag() {
            return routingFlag;
        }

        public void setRoutingFlag(String routingFlag) {
            this.routingFlag = routingFlag;
        }

        public String getCarPicUrl() {
            return carPicUrl;
        }

        public void setCarPicUrl(String carPicUrl) {
            this.carPicUrl = carPicUrl;
        }

        public Object getLendStartTime() {
            return lendStartTime;
        }

        public void setLendStartTime(Object lendStartTime) {
            this.lendStartTime = lendStartTime;
        }

        public Object getLendEndTime() {
            return lendEndTime;
        }

        public void setLendEndTime(Object lendEndTime) {
            this.lendEndTime = lendEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getLicenseFrontPic() {
            return licenseFrontPic;
        }

        public void setLicenseFrontPic(Object licenseFrontPic) {
            this.licenseFrontPic = licenseFrontPic;
        }

        public Object getSubPageFrontPic() {
            return subPageFrontPic;
        }

        public void setSubPageFrontPic(Object subPageFrontPic) {
            this.subPageFrontPic = subPageFrontPic;
        }

        public Object getSubPageBackPic() {
            return subPageBackPic;
        }

        public void setSubPageBackPic(Object subPageBackPic) {
            this.subPageBackPic = subPageBackPic;
        }

        public CarPicBean getCarPic() {
            return carPic;
        }

        public void setCarPic(CarPicBean carPic) {
            this.carPic = carPic;
        }

        public Object getOtherPic() {
            return otherPic;
        }

        public void setOtherPic(Object otherPic) {
            this.otherPic = otherPic;
        }

        /**
         * Returns the constant 1 whatever the car's fields hold. The adapter therefore treats
         * every entry as one view type, and changing the number needs a layout registered under
         * the new value.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * One picture record. Only path is typed String; the other five fields are Object, and the
         * sample above shows them as null.
         */
        public static class CarPicBean {
            /**
             * fee : null
             * invoiceNum : null
             * originName : null
             * abbreviatePath : null
             * path :
             * name : null
             */

            private Object fee;
            private Object invoiceNum;
            private Object originName;
            private Object abbreviatePath;
            /**
             * The one field here that can be read as text without a type check, though it may
             * still be null.
             */
            private String path;
            private Object name;

            public Object getFee() {
                return fee;
            }

            public void setFee(Object fee) {
                this.fee = fee;
            }

            public Object getInvoiceNum() {
                return invoiceNum;
            }

            public void setInvoiceNum(Object invoiceNum) {
                this.invoiceNum = invoiceNum;
            }

            public Object getOriginName() {
                return originName;
            }

            public void setOriginName(Object originName) {
                this.originName = originName;
            }

            public Object getAbbreviatePath() {
                return abbreviatePath;
            }

            public void setAbbreviatePath(Object abbreviatePath) {
                this.abbreviatePath = abbreviatePath;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }
        }
    }
}
