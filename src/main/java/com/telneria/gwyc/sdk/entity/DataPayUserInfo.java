/*
 * Holds payment settings and payment-record values for a user. The outer object keeps one
 * DataPayUserInfo.DataBean in its data field, and the bean stores merchant, agent, company, staff,
 * product, amount, status and paging values. Only merchantId, merchantKey, agentNo, agentSignKey,
 * baseUrl, companyOpenId and userOpenId are typed as String, pageSize and pageNum are int, and
 * every other field is Object. Accessors only read and overwrite fields: nothing is derived,
 * checked or ordered, except that getData returns null until setData runs.
 */
package com.telneria.gwyc.sdk.entity;

/**
 * @描述 用户支付信息
 */
public class DataPayUserInfo extends BaseJsonData {

    /**
     * Null until assigned, so guard against a missing payload before calling any bean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference, so the wrapper and the caller share one DataBean; passing null
     * clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with the implicit no-argument constructor, so new
     * DataPayUserInfo.DataBean() works on its own. It is a different type from
     * DataOrderInfo.DataBean despite the same simple name.
     */
    public static class DataBean {

        /**
         * Object fields accept any value, and their getters return it uncast, so callers must
         * check the runtime type. For example, amount may hold an Integer, a Double or a String,
         * depending on what was set.
         */
        private Object id;
        private Object orderNo;
        private Object billId;
        private Object bizType;
        private Object payType;
        private Object companyId;
        /**
         * The accessors use the same spelling as this field. Under JavaBeans naming the property
         * name comes from getCompamyAcctCode/setCompamyAcctCode, so renaming the field alone
         * leaves the property name unchanged, while renaming the accessors changes it.
         */
        private Object compamyAcctCode;
        private Object companyName;
        private Object operCompanyId;
        private Object operCompanyName;
        private Object staffId;
        private Object staffAcctCode;
        private Object staffName;
        private Object staffCardNo;
        private Object depName;
        private Object productCategory;
        private Object productName;
        /**
         * amount is an Object, while the order bean keeps its amounts as double, so moving a value
         * between them needs an explicit conversion.
         */
        private Object amount;
        private Object consumptionTime;
        private Object status;
        private Object payChannel;
        /**
         * merchantId is a String here but an Object in DataOrderInfo.DataBean, so copying the
         * order bean's value into this one needs a cast or conversion.
         */
        private String merchantId;
        private Object merchantName;
        /**
         * Key fields are kept as plain Strings, and their getters return the stored value
         * unchanged.
         */
        private String merchantKey;
        private String agentNo;
        private Object agentName;
        private Object agentKey;
        private String agentSignKey;
        /**
         * Stored exactly as given; nothing trims it or checks for a trailing slash.
         */
        private String baseUrl;
        private String companyOpenId;
        private String userOpenId;
        private Object macSignKey;
        private Object startDate;
        private Object endDate;
        private Object provider;
        private Object userId;
        private Object notify;
        private Object prohibitChannelType;
        private Object feeType;
        private Object refundStatus;
        private Object umspEnviroment;
        private Object pcStatus;
        /**
         * Unlike the int enable in DataOrderInfo.DataBean, this one is an Object, so an unset
         * value reads null rather than 0.
         */
        private Object enable;
        private Object fuliDomain;
        /**
         * Both paging ints default to 0 when never set, so a bean built without them reports
         * pageSize 0 and pageNum 0.
         */
        private int pageSize;
        private int pageNum;

        /**
         * Returns the primitive, so paging values never read as null.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public Object getBillId() {
            return billId;
        }

        public void setBillId(Object billId) {
            this.billId = billId;
        }

        public Object getBizType() {
            return bizType;
        }

        public void setBizType(Object bizType) {
            this.bizType = bizType;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getCompamyAcctCode() {
            return compamyAcctCode;
        }

        public void setCompamyAcctCode(Object compamyAcctCode) {
            this.compamyAcctCode = compamyAcctCode;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getOperCompanyId() {
            return operCompanyId;
        }

        public void setOperCompanyId(Object operCompanyId) {
            this.operCompanyId = operCompanyId;
        }

        public Object getOperCompanyName() {
            return operCompanyName;
        }

        public void setOperCompanyName(Object operCompanyName) {
            this.operCompanyName = operCompanyName;
        }

        public Object getStaffId() {
            return staffId;
        }

        public void setStaffId(Object staffId) {
            this.staffId = staffId;
        }

        public Object getStaffAcctCode() {
            return staffAcctCode;
        }

        public void setStaffAcctCode(Object staffAcctCode) {
            this.staffAcctCode = staffAcctCode;
        }

        public Object getStaffName() {
            return staffName;
        }

        public void setStaffName(Object staffName) {
            this.staffName = staffName;
        }

        public Object getStaffCardNo() {
            return staffCardNo;
        }

        public void setStaffCardNo(Object staffCardNo) {
            this.staffCardNo = staffCardNo;
        }

        public Object getDepName() {
            return depName;
        }

        public void setDepName(Object depName) {
            this.depName = depName;
        }

        public Object getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(Object productCategory) {
            this.productCategory = productCategory;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getConsumptionTime() {
            return consumptionTime;
        }

        public void setConsumptionTime(Object consumptionTime) {
            this.consumptionTime = consumptionTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(Object payChannel) {
            this.payChannel = payChannel;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public Object getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(Object merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public Object getAgentName() {
            return agentName;
        }

        public void setAgentName(Object agentName) {
            this.agentName = agentName;
        }

        public Object getAgentKey() {
            return agentKey;
        }

        public void setAgentKey(Object agentKey) {
            this.agentKey = agentKey;
        }

        public String getCompanyOpenId() {
            return companyOpenId;
        }

        public void setCompanyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }

        /**
         * macSignKey is an Object while agentSignKey is a String, so only agentSignKey can be used
         * as text without a type check.
         */
        public Object getMacSignKey() {
            return macSignKey;
        }

        public void setMacSignKey(Object macSignKey) {
            this.macSignKey = macSignKey;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getProvider() {
            return provider;
        }

        public void setProvider(Object provider) {
            this.provider = provider;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getNotify() {
            return notify;
        }

        public void setNotify(Object notify) {
            this.notify = notify;
        }

        public Object getProhibitChannelType() {
            return prohibitChannelType;
        }

        public void setProhibitChannelType(Object prohibitChannelType) {
            this.prohibitChannelType = prohibitChannelType;
        }

        public Object getFeeType() {
            return feeType;
        }

        public void setFeeType(Object feeType) {
            this.feeType = feeType;
        }

        public Object getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(Object refundStatus) {
            this.refundStatus = refundStatus;
        }

        /**
         * The accessors keep the field's spelling as it stands, so a rename must change the field,
         * getter and setter together to keep the names matched.
         */
        public Object getUmspEnviroment() {
            return umspEnviroment;
        }

        public void setUmspEnviroment(Object umspEnviroment) {
            this.umspEnviroment = umspEnviroment;
        }

        public Object getPcStatus() {
            return pcStatus;
        }

        public void setPcStatus(Object pcStatus) {
            this.pcStatus = pcStatus;
        }

        public Object getEnable() {
            return enable;
        }

        public void setEnable(Object enable) {
            this.enable = enable;
        }

        public Object getFuliDomain() {
            return fuliDomain;
        }

        public void setFuliDomain(Object fuliDomain) {
            this.fuliDomain = fuliDomain;
        }

        /**
         * These accessors act only on their own field and do not depend on when any other setter
         * was called.
         */
        public String getAgentSignKey() {
            return agentSignKey;
        }

        public void setAgentSignKey(String agentSignKey) {
            this.agentSignKey = agentSignKey;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
