/*
 * Holds one order record as plain data. The outer object keeps a single DataOrderInfo.DataBean in
 * its data field, and the nested bean carries the order's company, employee, station, fuel,
 * payment, refund, approval and audit values as independent properties. No method computes,
 * validates or links values: each getter returns the field as last set, and each setter overwrites
 * it. State is per instance only, and no call order is required, though getData returns null until
 * setData has run.
 */
package com.telneria.gwyc.sdk.entity;

/**
 * @描述 订单信息
 */
public class DataOrderInfo extends BaseJsonData {

    /**
     * Starts as null and nothing in this class creates a DataBean, so a reader must handle a
     * missing payload before calling any bean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made through that same DataBean are seen
     * through getData; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built with new DataOrderInfo.DataBean() without an outer instance,
     * using the implicit no-argument constructor since none is declared. Its simple name matches
     * the nested bean in DataPayUserInfo, so code that uses both must qualify at least one of
     * them.
     */
    public static class DataBean {

        private String id;
        private String acctCode;
        private String companyId;
        private String companyName;
        private String companyCityId;
        private String companyCityName;
        private String employeeId;
        private String employeeName;
        private String employeeTel;

        /**
         * expenseId and expenseStatus are plain Strings with no link to orderStatus; updating
         * either status leaves the other as it was.
         */
        private String expenseId;
        private String expenseStatus;

        private String oilOrderNo;
        private String oilStationAddr;
        private String oilStationId;
        private String oilStationName;
        private String oilStationUrl;
        private String oilSupplierId;
        private String oilSupplierName;
        /**
         * Money values here are double fields, while oilVolume is a String. Code that multiplies
         * oilPrice by the volume must first parse oilVolume, and Double.parseDouble throws
         * NumberFormatException on text that is not a number.
         */
        private double orderFee;
        /**
         * An int defaults to 0, so a bean whose status was never set reads 0 and can't be told
         * apart from an order whose status really is 0.
         */
        private int orderStatus;
        /**
         * Paired with orderStatus but set separately, so changing orderStatus does not refresh
         * this text. The same holds for payWays/payWaysDesc, collectModel/collectModelDesc and
         * stationSourceChannel/stationSourceChannelDesc.
         */
        private String orderStatusDesc;
        private String oilGunId;
        private String oilGunName;
        private double oilPrice;
        private String oilVolume;
        private String oilQuality;
        private String payWays;
        private String payWaysDesc;
        private String collectModel;
        private String collectModelDesc;
        /**
         * The three amounts are stored as given. No setter checks, for example, that a total of
         * 300.0 and an offer of 20.0 leave an actual amount of 280.0, so any such relation must be
         * kept by the caller.
         */
        private double oilOfferAmount;
        private double oilTotalAmount;
        private double oilActualAmount;
        /**
         * Times in this bean are Strings held without parsing, so any format check or time
         * comparison happens in the caller.
         */
        private String payTime;
        private String createTime;
        private String updateTime;
        /**
         * A boolean defaults to false, so a bean never given a refund flag reports isRefundFlag()
         * as false.
         */
        private boolean refundFlag;
        private String operCompanyId;
        private String operCompanyName;
        private String refundOrderNo;
        private String createBy;

        /**
         * Fields typed Object accept any value, and their getters return it uncast, so callers
         * must test the runtime type before use.
         */
        private Object shopServiceRate;
        private Object merchantId;
        private String reason;
        private String thirdOrderNo;
        private String stationSourceChannel;
        private String stationSourceChannelDesc;
        private String updateBy;
        private String remark;
        /**
         * Defaults to 0 when not set, which reads the same as an explicit 0.
         */
        private int enable;
        private String applyArrivalTime;
        /**
         * Unlike payTime and createTime, this time is an Object, so it may hold a value of any
         * type and needs a type check before it is read as text.
         */
        private Object approvalTime;
        private Object approvalBy;
        private Object approvalName;
        private String depName;
        private String depId;
        private Object jobName;
        private Object jobId;

        /**
         * arrivalTime and applyArrivalTime are separate Strings; setting one never fills the
         * other.
         */
        private String arrivalTime;

        private Object opinion;
        private String extOpinion;

        /**
         * Boolean accessors follow the JavaBeans is-prefix, so the property is read with
         * isRefundFlag rather than getRefundFlag. The setter and getter sit apart but act on the
         * same field.
         */
        public void setRefundFlag(boolean refundFlag) {
            this.refundFlag = refundFlag;
        }

        public String getExpenseStatus() {
            return expenseStatus;
        }

        public void setExpenseStatus(String expenseStatus) {
            this.expenseStatus = expenseStatus;
        }

        public String getExpenseId() {
            return expenseId;
        }

        public void setExpenseId(String expenseId) {
            this.expenseId = expenseId;
        }

        public boolean isRefundFlag() {
            return refundFlag;
        }

        public void setApplyArrivalTime(String applyArrivalTime) {
            this.applyArrivalTime = applyArrivalTime;
        }

        public String getApplyArrivalTime() {
            return applyArrivalTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * acctCode, companyId and operCompanyId are independent fields; nothing ties one to
         * another when any of them is set.
         */
        public String getAcctCode() {
            return acctCode;
        }

        public void setAcctCode(String acctCode) {
            this.acctCode = acctCode;
        }

        public String getOilOrderNo() {
            return oilOrderNo;
        }

        public void setOilOrderNo(String oilOrderNo) {
            this.oilOrderNo = oilOrderNo;
        }

        /**
         * Returns the primitive directly, so there is no null case; an unset status reads as the 0
         * default.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public double getOilTotalAmount() {
            return oilTotalAmount;
        }

        public void setOilTotalAmount(double oilTotalAmount) {
            this.oilTotalAmount = oilTotalAmount;
        }

        public double getOilActualAmount() {
            return oilActualAmount;
        }

        public void setOilActualAmount(double oilActualAmount) {
            this.oilActualAmount = oilActualAmount;
        }

        public double getOilOfferAmount() {
            return oilOfferAmount;
        }

        public void setOilOfferAmount(double oilOfferAmount) {
            this.oilOfferAmount = oilOfferAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayWays() {
            return payWays;
        }

        public void setPayWays(String payWays) {
            this.payWays = payWays;
        }

        public String getPayWaysDesc() {
            return payWaysDesc;
        }

        public void setPayWaysDesc(String payWaysDesc) {
            this.payWaysDesc = payWaysDesc;
        }

        public String getOperCompanyId() {
            return operCompanyId;
        }

        public void setOperCompanyId(String operCompanyId) {
            this.operCompanyId = operCompanyId;
        }

        public String getOperCompanyName() {
            return operCompanyName;
        }

        public void setOperCompanyName(String operCompanyName) {
            this.operCompanyName = operCompanyName;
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

        public String getCompanyCityId() {
            return companyCityId;
        }

        public void setCompanyCityId(String companyCityId) {
            this.companyCityId = companyCityId;
        }

        public String getCompanyCityName() {
            return companyCityName;
        }

        public void setCompanyCityName(String companyCityName) {
            this.companyCityName = companyCityName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeTel() {
            return employeeTel;
        }

        public void setEmployeeTel(String employeeTel) {
            this.employeeTel = employeeTel;
        }

        /**
         * oilPrice defaults to 0.0 when not set, so a zero price read from a bean may mean the
         * value was never filled.
         */
        public double getOilPrice() {
            return oilPrice;
        }

        public void setOilPrice(double oilPrice) {
            this.oilPrice = oilPrice;
        }

        public String getOilVolume() {
            return oilVolume;
        }

        public void setOilVolume(String oilVolume) {
            this.oilVolume = oilVolume;
        }

        public String getOilQuality() {
            return oilQuality;
        }

        public void setOilQuality(String oilQuality) {
            this.oilQuality = oilQuality;
        }

        public String getOilGunId() {
            return oilGunId;
        }

        public void setOilGunId(String oilGunId) {
            this.oilGunId = oilGunId;
        }

        public String getOilGunName() {
            return oilGunName;
        }

        public void setOilGunName(String oilGunName) {
            this.oilGunName = oilGunName;
        }

        public String getOilStationId() {
            return oilStationId;
        }

        public void setOilStationId(String oilStationId) {
            this.oilStationId = oilStationId;
        }

        public String getOilStationName() {
            return oilStationName;
        }

        public void setOilStationName(String oilStationName) {
            this.oilStationName = oilStationName;
        }

        public String getOilSupplierId() {
            return oilSupplierId;
        }

        public void setOilSupplierId(String oilSupplierId) {
            this.oilSupplierId = oilSupplierId;
        }

        public String getOilSupplierName() {
            return oilSupplierName;
        }

        public void setOilSupplierName(String oilSupplierName) {
            this.oilSupplierName = oilSupplierName;
        }

        public String getOilStationUrl() {
            return oilStationUrl;
        }

        public void setOilStationUrl(String oilStationUrl) {
            this.oilStationUrl = oilStationUrl;
        }

        public String getOilStationAddr() {
            return oilStationAddr;
        }

        public void setOilStationAddr(String oilStationAddr) {
            this.oilStationAddr = oilStationAddr;
        }

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        /**
         * Returns the stored Object reference itself, so a mutable value given to setJobId is
         * shared with the caller, not copied.
         */
        public Object getJobId() {
            return jobId;
        }

        public void setJobId(Object jobId) {
            this.jobId = jobId;
        }

        public Object getJobName() {
            return jobName;
        }

        public void setJobName(Object jobName) {
            this.jobName = jobName;
        }

        public Object getApprovalName() {
            return approvalName;
        }

        public void setApprovalName(Object approvalName) {
            this.approvalName = approvalName;
        }

        public Object getApprovalBy() {
            return approvalBy;
        }

        public void setApprovalBy(Object approvalBy) {
            this.approvalBy = approvalBy;
        }

        public Object getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(Object approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
        }

        public String getStationSourceChannel() {
            return stationSourceChannel;
        }

        public void setStationSourceChannel(String stationSourceChannel) {
            this.stationSourceChannel = stationSourceChannel;
        }

        public String getStationSourceChannelDesc() {
            return stationSourceChannelDesc;
        }

        public void setStationSourceChannelDesc(String stationSourceChannelDesc) {
            this.stationSourceChannelDesc = stationSourceChannelDesc;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * orderFee is kept apart from the three oil amounts, and no method adds or compares them.
         */
        public double getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(double orderFee) {
            this.orderFee = orderFee;
        }

        public Object getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Object merchantId) {
            this.merchantId = merchantId;
        }

        public Object getShopServiceRate() {
            return shopServiceRate;
        }

        public void setShopServiceRate(Object shopServiceRate) {
            this.shopServiceRate = shopServiceRate;
        }

        public String getCollectModel() {
            return collectModel;
        }

        public void setCollectModel(String collectModel) {
            this.collectModel = collectModel;
        }

        public String getCollectModelDesc() {
            return collectModelDesc;
        }

        public void setCollectModelDesc(String collectModelDesc) {
            this.collectModelDesc = collectModelDesc;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public Object getOpinion() {
            return opinion;
        }

        public void setOpinion(Object opinion) {
            this.opinion = opinion;
        }

        public String getExtOpinion() {
            return extOpinion;
        }

        public void setExtOpinion(String extOpinion) {
            this.extOpinion = extOpinion;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        /**
         * Stores the refund order number as given, without checking it against the refund flag, so
         * a bean may hold a number while isRefundFlag() is false.
         */
        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }
    }
}
