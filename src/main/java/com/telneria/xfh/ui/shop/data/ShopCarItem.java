/*
 * Holds one cart line for a multi-type list: the cart entry id, the product id, name, category,
 * image and introduction, the product company, a price string, an int number, a selected flag and
 * a tempCount. getItemType returns itemViewType, 0 until set, so that field picks the row layout.
 * The fields are independent: changing number does not touch tempCount or selected, and nothing
 * computes a line total.
 */
package com.telneria.xfh.ui.shop.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's ShopCarItem record as the pages read it. */
public class ShopCarItem implements Serializable, MultiItemEntity {
    private String baseImgs;
    /**
     * id and productId are two separate strings, so as far as this class goes the same product can
     * appear under more than one cart id.
     */
    private String id;
    private String introduce;
    private int itemViewType;
    private int number;
    private String price;
    private String productCategory;
    private String productCompanyId;
    private String productCompanyName;
    private String productId;
    private String productName;
    private boolean selected;
    /**
     * A second int count next to number, 0 until set. The class never copies one into the other,
     * so code that edits a count before saving it decides which field it writes.
     */
    private int tempCount;

    public String getBaseImgs() {
        return baseImgs;
    }

    public void setBaseImgs(String baseImgs) {
        this.baseImgs = baseImgs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public String getProductCompanyId() {
        return productCompanyId;
    }

    public void setProductCompanyId(String productCompanyId) {
        this.productCompanyId = productCompanyId;
    }

    public String getProductCompanyName() {
        return productCompanyName;
    }

    public void setProductCompanyName(String productCompanyName) {
        this.productCompanyName = productCompanyName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
