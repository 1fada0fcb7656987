/*
 * Builds and holds a payment request: sixteen string fields with getters and setters, plus three
 * static factories that fill them from an order record, from an order-info bean, or from a plain
 * amount and order number. The record factory copies every field, turning amount and complaint
 * flag into strings with String.valueOf; the other two set only amount and order number and leave
 * the rest null.
 */
package com.telneria.gwyc.sdk.entity.request;

import com.telneria.gwyc.sdk.entity.DataOrderInfo;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;

public class PayRequest extends BaseRequest {

    /**
     * Throws NullPointerException at the first getter call if bean is null. If getAmount returns a
     * double 12.5, amount becomes "12.5"; if it returns an object that is null, String.valueOf
     * gives the text "null" rather than a null field.
     */
    public static PayRequest getPayRequest(OrderFormBean.DataBean.RecordsBean bean) {
        PayRequest request = new PayRequest();
        request.setAmount(String.valueOf(bean.getAmount()));
        request.setBizType(bean.getBizType());
        request.setCompamyAcctCode(bean.getCompamyAcctCode());
        request.setCompanyId(bean.getCompanyId());
        request.setCompanyName(bean.getCompanyName());
        request.setComplaintFlag(String.valueOf(bean.getComplaintFlag()));
        request.setDepName(bean.getDepName());
        request.setOrderNo(bean.getOrderNo());
        request.setPayType(bean.getPayType());
        request.setProductCategory(bean.getProductCategory());
        request.setProductName(bean.getProductName());
        request.setRemark(bean.getRemark());
        request.setStaffAcctCode(bean.getStaffAcctCode());
        request.setStaffCardNo(bean.getStaffCardNo());
        request.setStaffId(bean.getStaffId());
        request.setStaffName(bean.getStaffName());
        return request;
    }

    /**
     * Sets only amount, through String.valueOf on getOilActualAmount, and orderNo from
     * getOilOrderNo; every other field stays null.
     */
    public static PayRequest getPayRequest(DataOrderInfo.DataBean bean,String payType) {
        PayRequest request = new PayRequest();
        request.setAmount(String.valueOf(bean.getOilActualAmount()));
        request.setOrderNo(bean.getOilOrderNo());
        return request;
    }

    /**
     * Stores both arguments as given, with no parsing or check, so an amount of "30.00" stays
     * exactly "30.00"; all other fields stay null.
     */
    public static PayRequest getPayRequest(String amount, String oilOrderNo) {
        PayRequest request = new PayRequest();
        request.setAmount(amount);
        request.setOrderNo(oilOrderNo);
        return request;
    }

    private String orderNo;
    private String bizType;
    private String payType;
    private String companyId;
    private String compamyAcctCode;
    private String companyName;
    private String staffId;
    private String staffAcctCode;
    private String staffName;
    private String staffCardNo;
    private String depName;
    private String productCategory;
    private String productName;
    /**
     * Amount is kept as text; no numeric format, scale or currency is enforced here.
     */
    private String amount;
    /**
     * Filled by the record factory through String.valueOf, so if getComplaintFlag returns an int 1
     * the field holds "1".
     */
    private String complaintFlag;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompamyAcctCode() {
        return compamyAcctCode;
    }

    public void setCompamyAcctCode(String compamyAcctCode) {
        this.compamyAcctCode = compamyAcctCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffAcctCode() {
        return staffAcctCode;
    }

    public void setStaffAcctCode(String staffAcctCode) {
        this.staffAcctCode = staffAcctCode;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffCardNo() {
        return staffCardNo;
    }

    public void setStaffCardNo(String staffCardNo) {
        this.staffCardNo = staffCardNo;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getComplaintFlag() {
        return complaintFlag;
    }

    public void setComplaintFlag(String complaintFlag) {
        this.complaintFlag = complaintFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
