/*
 * Models commission distribution records as BaseEntity parameterized with Bean, whose data list
 * holds DataBean rows. Each DataBean keeps ten string fields, amounts included, and an int
 * itemType, all reached through plain getters and setters. Amounts stay as text, so any arithmetic
 * or formatting is left to the caller. Each nested class is static and Serializable.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsCommissionDistributionRecordItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CommonDetailsCommissionDistributionRecordItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Null until setData runs; the getter returns this list itself, so changes made through it
         * are seen by every holder of this bean.
         */
        private java.util.ArrayList<DataBean> data;
        public java.util.ArrayList<DataBean> getData() { return data; }
        public void setData(java.util.ArrayList<DataBean> v) { this.data = v; }


        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * All fields are declared here, ahead of the accessors; each String starts null and
             * itemType starts 0.
             */
            private String brokerageNum;
            /**
             * paymentSummaryNum, paymentSummaryId and summaryId are three distinct fields; setting
             * one leaves the others unchanged.
             */
            private String paymentSummaryNum;
            private String paymentSummaryId;
            private String status;
            private String settlementMonth;
            /**
             * brokerageAmount, sumBrokerageAmount and actualAmount are separate strings, and no
             * method here derives one from the others. A total or a difference has to be worked
             * out by the caller, for instance by first parsing each value into a number.
             */
            private String brokerageAmount;
            private String sumBrokerageAmount;
            private String actualAmount;
            private String summaryId;
            private String payType;
            private int itemType;

            public String getBrokerageNum() {
                return brokerageNum;
            }

            public void setBrokerageNum(String brokerageNum) {
                this.brokerageNum = brokerageNum;
            }

            public String getPaymentSummaryNum() {
                return paymentSummaryNum;
            }

            public void setPaymentSummaryNum(String paymentSummaryNum) {
                this.paymentSummaryNum = paymentSummaryNum;
            }

            public String getPaymentSummaryId() {
                return paymentSummaryId;
            }

            public void setPaymentSummaryId(String paymentSummaryId) {
                this.paymentSummaryId = paymentSummaryId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSettlementMonth() {
                return settlementMonth;
            }

            public void setSettlementMonth(String settlementMonth) {
                this.settlementMonth = settlementMonth;
            }

            public String getBrokerageAmount() {
                return brokerageAmount;
            }

            public void setBrokerageAmount(String brokerageAmount) {
                this.brokerageAmount = brokerageAmount;
            }

            public String getSumBrokerageAmount() {
                return sumBrokerageAmount;
            }

            public void setSumBrokerageAmount(String sumBrokerageAmount) {
                this.sumBrokerageAmount = sumBrokerageAmount;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(String actualAmount) {
                this.actualAmount = actualAmount;
            }

            public String getSummaryId() {
                return summaryId;
            }

            public void setSummaryId(String summaryId) {
                this.summaryId = summaryId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            /**
             * Returns the stored itemType, which is 0 until setItemType is called; this is the
             * value that MultiItemEntity callers read.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
