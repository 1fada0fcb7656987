/*
 * Models a response whose payload is a list of order records. The outer class adds a DataBean to
 * the fields inherited from BaseJsonData, DataBean holds the records list, and each RecordsBean
 * describes one order with its company, staff, product, payment, refund and expense details.
 * Reading an order means calling getData(), then getRecords(), then a record's getters, and any
 * step may yield null when that value was never set. The classes only hold data and perform no
 * checks or conversions.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class OrderFormBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until setData is called, so callers must check it before reading records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer OrderFormBean instance; it is
     * Serializable so it can travel with the outer object.
     */
    public static class DataBean implements Serializable {
        /**
         * getRecords returns and setRecords keeps this exact list, so changes made through either
         * reference show in this object.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order. Most values, including money and quantity, are Strings, while realAmount is a
         * double, enableRefund a boolean and status an int.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Held as text, so any arithmetic needs parsing first; realAmount is the only amount
             * stored as a number.
             */
            private String amount;
            private String bizType;
            /**
             * getCompamyAcctCode and setCompamyAcctCode follow this field name, so renaming the
             * field means renaming both accessors.
             */
            private String compamyAcctCode;
            private String companyId;
            private String companyName;
            /**
             * Flag kept as a String; no value is checked here.
             */
            private String complaintFlag;
            private String content;
            private String depName;
            /**
             * Primitive, so it reads false until setEnableRefund(true) is called.
             */
            private boolean enableRefund;
            private String expenseApprovalId;
            private String expenseStatus;
            /**
             * Stored and returned by reference, not copied; it is null when never set.
             */
            private List<String> imageUrlList;
            /**
             * Order number kept as a String, so leading zeros or letters survive unchanged.
             */
            private String orderNo;
            private String payType;
            /**
             * A text amount like amount, with no parsing here.
             */
            private String preAmount;
            private String productAttr;
            private String productCategory;
            private String productName;
            private String productRemark;
            /**
             * Quantity as text, so a value such as "2" must be parsed before it can be counted or
             * multiplied.
             */
            private String quantity;
            /**
             * Numeric, unlike the String amount fields, so an unset record reads 0.0 rather than
             * null.
             */
            private double realAmount;
            private String refundOrderNo;
            private String remark;
            private String source;
            private String staffAcctCode;
            private String staffCardNo;
            private String staffId;
            private String staffName;
            /**
             * Primitive int, so it is 0 until set; this class attaches no meaning to particular
             * codes.
             */
            private int status;
            private String title;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBizType() {
                return bizType;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public String getCompamyAcctCode() {
                return compamyAcctCode;
            }

            public void setCompamyAcctCode(String compamyAcctCode) {
                this.compamyAcctCode = compamyAcctCode;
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

            public String getComplaintFlag() {
                return complaintFlag;
            }

            public void setComplaintFlag(String complaintFlag) {
                this.complaintFlag = complaintFlag;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDepName() {
                return depName;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            /**
             * The boolean getter uses the is prefix, following the JavaBeans convention for
             * boolean properties.
             */
            public boolean isEnableRefund() {
                return enableRefund;
            }

            public void setEnableRefund(boolean enableRefund) {
                this.enableRefund = enableRefund;
            }

            public String getExpenseApprovalId() {
                return expenseApprovalId;
            }

            public void setExpenseApprovalId(String expenseApprovalId) {
                this.expenseApprovalId = expenseApprovalId;
            }

            public String getExpenseStatus() {
                return expenseStatus;
            }

            public void setExpenseStatus(String expenseStatus) {
                this.expenseStatus = expenseStatus;
            }

            /**
             * Returns the stored list itself, so a caller that modifies it changes this record.
             */
            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public void setImageUrlList(List<String> imageUrlList) {
                this.imageUrlList = imageUrlList;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPreAmount() {
                return preAmount;
            }

            public void setPreAmount(String preAmount) {
                this.preAmount = preAmount;
            }

            public String getProductAttr() {
                return productAttr;
            }

            public void setProductAttr(String productAttr) {
                this.productAttr = productAttr;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductRemark() {
                return productRemark;
            }

            public void setProductRemark(String productRemark) {
                this.productRemark = productRemark;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            /**
             * Returns the primitive directly; an unset record yields 0.0, not null.
             */
            public double getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(double realAmount) {
                this.realAmount = realAmount;
            }

            public String getRefundOrderNo() {
                return refundOrderNo;
            }

            public void setRefundOrderNo(String refundOrderNo) {
                this.refundOrderNo = refundOrderNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getStaffAcctCode() {
                return staffAcctCode;
            }

            public void setStaffAcctCode(String staffAcctCode) {
                this.staffAcctCode = staffAcctCode;
            }

            public String getStaffCardNo() {
                return staffCardNo;
            }

            public void setStaffCardNo(String staffCardNo) {
                this.staffCardNo = staffCardNo;
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            /**
             * An unset record yields 0, which a caller cannot tell apart from an explicit 0.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
