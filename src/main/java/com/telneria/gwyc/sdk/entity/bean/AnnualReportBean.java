/*
 * Holds one annual report response: the top-level object adds a single data field to BaseJsonData,
 * and that data pairs an order summary (CarChecheOrder) with an inspection record
 * (AnnualInspection). Reading goes through getData(), then getCarChecheOrderInfo() or
 * getCarChecheAnnualInspection(), and any step can return null when that field was never set.
 * Every type here is plain get/set state with no validation and no derived values. Amounts,
 * statuses and times come in and go out as the exact strings stored.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

/**
 * 类名： AnnualReportBean<br/>
 */
public class AnnualReportBean extends BaseJsonData {
    /**
     * Null until setData is called, so callers that reach into the nested getters must check it
     * first.
     */
    private AnnualReportData data;

    public AnnualReportData getData() {
        return data;
    }

    public void setData(AnnualReportData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an AnnualReportBean instance;
     * it only groups the two records below.
     */
    public static class AnnualReportData {
        /**
         * The order and the inspection are set independently, so either one may be present without
         * the other.
         */
        private CarChecheOrder carChecheOrderInfo;
        /**
         * Read through getCarChecheAnnualInspection; the accessor name differs from the type name
         * AnnualInspection, but both refer to this one field.
         */
        private AnnualInspection carChecheAnnualInspection;

        public CarChecheOrder getCarChecheOrderInfo() {
            return carChecheOrderInfo;
        }

        public void setCarChecheOrderInfo(CarChecheOrder carChecheOrderInfo) {
            this.carChecheOrderInfo = carChecheOrderInfo;
        }

        public AnnualInspection getCarChecheAnnualInspection() {
            return carChecheAnnualInspection;
        }

        public void setCarChecheAnnualInspection(AnnualInspection carChecheAnnualInspection) {
            this.carChecheAnnualInspection = carChecheAnnualInspection;
        }

        /**
         * Every field is a String, including amount and the status flags, so this class does no
         * number parsing, rounding or status checking; callers must interpret the text.
         */
        public static class CarChecheOrder {
            private String payStatus;
            /**
             * Kept as text, so a value such as "12.50" stays exactly as stored; turning it into a
             * number is left to whoever reads it.
             */
            private String amount;
            /**
             * Stored apart from refundStatus; nothing here keeps the two consistent.
             */
            private String isRefund;
            private String refundStatus;
            private String serialNum;
            /**
             * No format is enforced here, so sorting by this string only gives time order if every
             * producer writes the same text format.
             */
            private String createTime;

            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }


        /**
         * Static nested record of one inspection: ids, vehicle details, contact details, status
         * strings and a set of fee strings, with no logic beyond plain accessors.
         */
        public static class AnnualInspection {

            private String id;
            /**
             * Stored as its own string, separate from the CarChecheOrder object held beside this
             * record in AnnualReportData; nothing here checks that the two refer to the same
             * order.
             */
            private String carChecheOrderInfoId;
            private String carInfoId;
            private String hphm;
            /**
             * The three int fields default to 0 when never set, so 0 cannot be told apart from a
             * missing value, unlike the String fields, which stay null.
             */
            private int avCarTypes;
            private int avType;
            private int isPublicCar;
            private String registerDate;
            private String uuid;
            private String handlInfoCode;
            private String handlInfoImgCode;
            /**
             * Despite Map in its name, this is one String; any key-value structure inside it must
             * be parsed by the caller, and the same holds for handlInfoImgMap and extraFeeMap.
             */
            private String handlInfoMap;
            private String handlInfoImgMap;
            private String extraFeeMap;
            private String offerStatus;
            /**
             * This record's own amount, distinct from CarChecheOrder.amount; the two are stored
             * separately and never compared here.
             */
            private String amount;

            private String contacts;
            private String contactTelPhone;
            private String avAddress;
            private String orderStatus;

            private String revenueStatus;
            /**
             * The fee fields from here down to transactionFee are separate strings; no total is
             * computed from them, and reTotalFee is stored as given rather than derived.
             */
            private String additionalCost;
            private String isSupplement;
            private String reTotalFee;

            private String rebaitFee;
            //服务费
            private String serviceFee;
            //处理费
            private String dealWithFee;

            private String transactionFee;
            //备注
            private String checheRemark;

            //抵用券ID
            private String vouchers;

            /**
             * orderCode and orderCodeAgent are independent strings; setting one leaves the other
             * unchanged.
             */
            private String orderCode;
            private String orderCodeAgent;

            /**
             * The accessor pairs below are plain reads and assignments with no checks, so a null
             * passed to a setter is stored and later returned as null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderCodeAgent() {
                return orderCodeAgent;
            }

            public void setOrderCodeAgent(String orderCodeAgent) {
                this.orderCodeAgent = orderCodeAgent;
            }

            public String getCarChecheOrderInfoId() {
                return carChecheOrderInfoId;
            }

            public void setCarChecheOrderInfoId(String carChecheOrderInfoId) {
                this.carChecheOrderInfoId = carChecheOrderInfoId;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }


            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getHphm() {
                return hphm;
            }

            public void setHphm(String hphm) {
                this.hphm = hphm;
            }

            /**
             * Returns the primitive int, so an unset value reads as 0 rather than null; the same
             * applies to getAvType and getIsPublicCar.
             */
            public int getAvCarTypes() {
                return avCarTypes;
            }

            public void setAvCarTypes(int avCarTypes) {
                this.avCarTypes = avCarTypes;
            }

            public int getAvType() {
                return avType;
            }

            public void setAvType(int avType) {
                this.avType = avType;
            }

            public int getIsPublicCar() {
                return isPublicCar;
            }

            public void setIsPublicCar(int isPublicCar) {
                this.isPublicCar = isPublicCar;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getHandlInfoCode() {
                return handlInfoCode;
            }

            public void setHandlInfoCode(String handlInfoCode) {
                this.handlInfoCode = handlInfoCode;
            }

            public String getHandlInfoImgCode() {
                return handlInfoImgCode;
            }

            public void setHandlInfoImgCode(String handlInfoImgCode) {
                this.handlInfoImgCode = handlInfoImgCode;
            }

            public String getHandlInfoMap() {
                return handlInfoMap;
            }

            public void setHandlInfoMap(String handlInfoMap) {
                this.handlInfoMap = handlInfoMap;
            }

            public String getHandlInfoImgMap() {
                return handlInfoImgMap;
            }

            public void setHandlInfoImgMap(String handlInfoImgMap) {
                this.handlInfoImgMap = handlInfoImgMap;
            }

            public String getExtraFeeMap() {
                return extraFeeMap;
            }

            public void setExtraFeeMap(String extraFeeMap) {
                this.extraFeeMap = extraFeeMap;
            }

            public String getOfferStatus() {
                return offerStatus;
            }

            public void setOfferStatus(String offerStatus) {
                this.offerStatus = offerStatus;
            }

            /**
             * Returned exactly as stored; a null fee is not turned into "0" here, so arithmetic on
             * it needs a null check first.
             */
            public String getDealWithFee() {
                return dealWithFee;
            }

            public void setDealWithFee(String dealWithFee) {
                this.dealWithFee = dealWithFee;
            }

            public String getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getRebaitFee() {
                return rebaitFee;
            }

            public void setRebaitFee(String rebaitFee) {
                this.rebaitFee = rebaitFee;
            }

            public String getTransactionFee() {
                return transactionFee;
            }

            public void setTransactionFee(String transactionFee) {
                this.transactionFee = transactionFee;
            }

            public String getAdditionalCost() {
                return additionalCost;
            }

            public void setAdditionalCost(String additionalCost) {
                this.additionalCost = additionalCost;
            }

            /**
             * Returns this inspection's own amount, not the amount held in CarChecheOrder.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }


            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getContactTelPhone() {
                return contactTelPhone;
            }

            public void setContactTelPhone(String contactTelPhone) {
                this.contactTelPhone = contactTelPhone;
            }

            public String getAvAddress() {
                return avAddress;
            }

            public void setAvAddress(String avAddress) {
                this.avAddress = avAddress;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getRevenueStatus() {
                return revenueStatus;
            }

            public void setRevenueStatus(String revenueStatus) {
                this.revenueStatus = revenueStatus;
            }

            public String getIsSupplement() {
                return isSupplement;
            }

            public void setIsSupplement(String isSupplement) {
                this.isSupplement = isSupplement;
            }

            public String getReTotalFee() {
                return reTotalFee;
            }

            public void setReTotalFee(String reTotalFee) {
                this.reTotalFee = reTotalFee;
            }

            /**
             * Returns the remark text unchanged; an empty string and null stay distinct.
             */
            public String getChecheRemark() {
                return checheRemark;
            }

            public void setChecheRemark(String checheRemark) {
                this.checheRemark = checheRemark;
            }

            public String getVouchers() {
                return vouchers;
            }

            public void setVouchers(String vouchers) {
                this.vouchers = vouchers;
            }
        }


    }
}
