/*
 * Holds one product card for a multi-type list: id, name, introduction, seller name, price text
 * and baseImgs. getItemType returns itemViewType, 0 until set, and that value selects the card
 * layout.
 */
package com.telneria.xfh.ui.shop.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's ProdBean record as the pages read it. */
public class ProdBean implements Serializable, MultiItemEntity {
    /**
     * A single string; whether it names one image or several joined together is left to the code
     * that reads it.
     */
    private String baseImgs;
    private String id;
    private String introduce;
    private int itemViewType;
    private String name;
    /**
     * The price is text, so it cannot be summed directly. A caller has to parse it, and a
     * non-numeric string fails at that point, not here.
     */
    private String price;
    private String sellerCompanyName;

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

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
