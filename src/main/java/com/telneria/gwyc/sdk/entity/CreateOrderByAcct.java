/*
 * Request body for creating a fuel order. It names the company, the station with its address,
 * link, source channel and supplier, the chosen gun, the fuel grade and unit price, and the total
 * and actual amounts. Every value, prices and amounts included, is kept as a String, so no
 * parsing, rounding or formatting happens here; callers pass values already in final form. Each
 * field has a plain getter and setter with no checks.
 */
package com.telneria.gwyc.sdk.entity;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

public class CreateOrderByAcct extends BaseRequest {

    private String businessCode;
    /**
     * Id and name are set independently, and nothing here keeps them describing the same company.
     */
    private String companyId;
    private String companyName;
    /**
     * Held separately from oilTotalAmount; the two are set on their own and no code here relates
     * one to the other.
     */
    private String oilActualAmount;
    private String oilGunId;
    private String oilGunName;
    /**
     * Unit price as text; nothing here checks that price and the amounts agree.
     */
    private String oilPrice;
    private String oilQuality;
    private String oilStationAddr;
    private String oilStationId;
    private String oilStationName;
    private String oilStationUrl;
    private String oilSupplierId;
    private String oilSupplierName;
    private String oilTotalAmount;
    private String stationSourceChannel;

    /**
     * Its accessors sit ahead of the others, but it is an ordinary field like the rest and stays
     * null unless set.
     */
    public void setStationSourceChannel(String stationSourceChannel) {
        this.stationSourceChannel = stationSourceChannel;
    }

    public String getStationSourceChannel() {
        return stationSourceChannel;
    }
    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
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

    public String getOilActualAmount() {
        return oilActualAmount;
    }

    public void setOilActualAmount(String oilActualAmount) {
        this.oilActualAmount = oilActualAmount;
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

    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public String getOilQuality() {
        return oilQuality;
    }

    public void setOilQuality(String oilQuality) {
        this.oilQuality = oilQuality;
    }

    public String getOilStationAddr() {
        return oilStationAddr;
    }

    public void setOilStationAddr(String oilStationAddr) {
        this.oilStationAddr = oilStationAddr;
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

    public String getOilStationUrl() {
        return oilStationUrl;
    }

    public void setOilStationUrl(String oilStationUrl) {
        this.oilStationUrl = oilStationUrl;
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

    public String getOilTotalAmount() {
        return oilTotalAmount;
    }

    public void setOilTotalAmount(String oilTotalAmount) {
        this.oilTotalAmount = oilTotalAmount;
    }

}
