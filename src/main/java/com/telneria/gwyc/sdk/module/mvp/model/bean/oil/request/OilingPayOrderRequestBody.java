/*
 * Request body for an oil payment order, covering station, gun, supplier, company, plate, price,
 * litres, total and actual amounts, a payment password and a check type, all kept as strings.
 * Every setter returns this, so a caller builds the body in one chain, for example new
 * OilingPayOrderRequestBody().setOilStationId(id).setOilPrice(price). It implements Serializable
 * with no transient fields, so every value set here, the password included, is part of its
 * serialized form. Amounts and price stay text, so formatting and any arithmetic belong to the
 * caller.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request;

import java.io.Serializable;

public class OilingPayOrderRequestBody implements Serializable {

    /*设置支付业务编码*/
    private String businessCode;
    /*加油站id*/
    private String oilStationId;
    /*oil加油站名称*/
    private String oilStationName;
    /*加油站url*/
    private String oilStationUrl;
    /*加油站地址*/
    private String oilStationAddr;
    /*oil实际支付总金额*/
    private String oilActualAmount;
    /*oil加油总金额*/
    private String oilTotalAmount;
    /*oil加油升数*/
    private String oilQuality;
    /*oil油枪id*/
    private String oilGunId;
    /*oil油枪名称*/
    private String oilGunName;
    /*加油站来源渠道*/
    private String stationSourceChannel;
    /*公司id*/
    private String companyId;
    /*公司name*/
    private String companyName;
    /*无卡支付扣款密码*/
    private String password;
    /*车牌号*/
    private String licensePlate;
    /*供应商id*/
    private String oilSupplierId;
    /*供应商名称*/
    private String oilSupplierName;
    /*油价*/
    private String oilPrice;
    /**
     * Like every field here it is only stored and returned; nothing in this class checks or
     * interprets its value.
     */
    private String acctCheckType;

    /**
     * Getters return the stored value unchanged, or null for a field never set.
     */
    public String getBusinessCode() {
        return businessCode;
    }

    /**
     * Returns the same instance rather than a copy, so chained calls all modify one object.
     */
    public OilingPayOrderRequestBody setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public OilingPayOrderRequestBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public OilingPayOrderRequestBody setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getOilActualAmount() {
        return oilActualAmount;
    }

    /**
     * Stored as given; this class does no numeric parsing, so comparing it with oilTotalAmount is
     * left to other code.
     */
    public OilingPayOrderRequestBody setOilActualAmount(String oilActualAmount) {
        this.oilActualAmount = oilActualAmount;
        return this;
    }

    public String getOilGunId() {
        return oilGunId;
    }

    public OilingPayOrderRequestBody setOilGunId(String oilGunId) {
        this.oilGunId = oilGunId;
        return this;
    }

    public String getOilGunName() {
        return oilGunName;
    }

    public OilingPayOrderRequestBody setOilGunName(String oilGunName) {
        this.oilGunName = oilGunName;
        return this;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public OilingPayOrderRequestBody setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
        return this;
    }

    public String getOilQuality() {
        return oilQuality;
    }

    /**
     * Litres are passed as a string, e.g. "30.00", and kept verbatim, so the same text is what
     * gets serialized.
     */
    public OilingPayOrderRequestBody setOilQuality(String oilQuality) {
        this.oilQuality = oilQuality;
        return this;
    }

    public String getOilStationAddr() {
        return oilStationAddr;
    }

    public OilingPayOrderRequestBody setOilStationAddr(String oilStationAddr) {
        this.oilStationAddr = oilStationAddr;
        return this;
    }

    public String getOilStationId() {
        return oilStationId;
    }

    public OilingPayOrderRequestBody setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
        return this;
    }

    public String getOilStationName() {
        return oilStationName;
    }

    public OilingPayOrderRequestBody setOilStationName(String oilStationName) {
        this.oilStationName = oilStationName;
        return this;
    }

    public String getOilStationUrl() {
        return oilStationUrl;
    }

    public OilingPayOrderRequestBody setOilStationUrl(String oilStationUrl) {
        this.oilStationUrl = oilStationUrl;
        return this;
    }

    public String getOilSupplierId() {
        return oilSupplierId;
    }

    public OilingPayOrderRequestBody setOilSupplierId(String oilSupplierId) {
        this.oilSupplierId = oilSupplierId;
        return this;
    }

    public String getOilSupplierName() {
        return oilSupplierName;
    }

    public OilingPayOrderRequestBody setOilSupplierName(String oilSupplierName) {
        this.oilSupplierName = oilSupplierName;
        return this;
    }

    public String getOilTotalAmount() {
        return oilTotalAmount;
    }

    /**
     * Set independently of setOilActualAmount; no value here is derived from another field.
     */
    public OilingPayOrderRequestBody setOilTotalAmount(String oilTotalAmount) {
        this.oilTotalAmount = oilTotalAmount;
        return this;
    }

    public String getStationSourceChannel() {
        return stationSourceChannel;
    }

    /**
     * Chainable like the rest; the order of setter calls does not matter since none reads another
     * field.
     */
    public OilingPayOrderRequestBody setStationSourceChannel(String stationSourceChannel) {
        this.stationSourceChannel = stationSourceChannel;
        return this;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public OilingPayOrderRequestBody setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
        return this;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored in plain form and serialized with the rest, since the field is not transient.
     */
    public OilingPayOrderRequestBody setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getAcctCheckType() {
        return acctCheckType;
    }

    /**
     * Returns this like the others, so it can appear anywhere in a setter chain.
     */
    public OilingPayOrderRequestBody setAcctCheckType(String acctCheckType) {
        this.acctCheckType = acctCheckType;
        return this;
    }
}
