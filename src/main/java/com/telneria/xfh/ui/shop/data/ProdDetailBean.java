/*
 * Holds the full detail of one product: ids and names for the product and seller, a contact person
 * and phone, text details, two image strings, price text, a category, a tag and two int codes,
 * serviceModel and softType. Unlike ProdBean it does not implement MultiItemEntity and has no view
 * type field. Every field is read and written through a plain getter and setter with no checks.
 */
package com.telneria.xfh.ui.shop.data;

import java.io.Serializable;

/** The server's ProdDetailBean record as the pages read it. */
public class ProdDetailBean implements Serializable {
    private String baseImgs;
    private String contactMan;
    private String contactPhone;
    private String details;
    /**
     * Kept apart from baseImgs; the class does not merge or split either string.
     */
    private String detailsImgs;
    private String id;
    private String name;
    /**
     * The price is text, as in ProdBean, so a detail and its card can carry the same string
     * unchanged.
     */
    private String price;
    private String productCategory;
    private String sellerCompanyId;
    private String sellerCompanyName;
    /**
     * serviceModel and softType are ints that read 0 until set, so here a 0 cannot be told apart
     * from a missing value.
     */
    private int serviceModel;
    private int softType;
    private String tag;

    public String getBaseImgs() {
        return baseImgs;
    }

    public void setBaseImgs(String baseImgs) {
        this.baseImgs = baseImgs;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetailsImgs() {
        return detailsImgs;
    }

    public void setDetailsImgs(String detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getSellerCompanyId() {
        return sellerCompanyId;
    }

    public void setSellerCompanyId(String sellerCompanyId) {
        this.sellerCompanyId = sellerCompanyId;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public int getServiceModel() {
        return serviceModel;
    }

    public void setServiceModel(int serviceModel) {
        this.serviceModel = serviceModel;
    }

    public int getSoftType() {
        return softType;
    }

    public void setSoftType(int softType) {
        this.softType = softType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
