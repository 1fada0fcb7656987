/*
 * Holds one route bill summary made of mileage, unit price, total and pricing type, all as strings
 * set through the full constructor or the setters.
 */
package com.telneria.gwyc.sdk.entity.body;

public class EndRouteBillBody {
    //公里数
    private String mileage;
    //单价
    private String unitPrice;
    //总费用
    private String allPrice;
    //计价类型
    private String priceType;

    public EndRouteBillBody() {
    }

    /**
     * Values are stored exactly as given; allPrice is not computed from mileage and unitPrice
     * here, so the caller must keep the three consistent.
     */
    public EndRouteBillBody(String mileage, String unitPrice, String allPrice, String priceType) {
        this.mileage = mileage;
        this.unitPrice = unitPrice;
        this.allPrice = allPrice;
        this.priceType = priceType;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
