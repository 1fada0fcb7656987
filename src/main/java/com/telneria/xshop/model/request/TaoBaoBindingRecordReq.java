package com.telneria.xshop.model.request;

/** The record of a user going to buy a Taobao item: item, shop, user and the promotion ids. */
public class TaoBaoBindingRecordReq {
    public String itemId;
    public String sellerShopTitle;
    public String userId;
    public String pid;
    public String pubId;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSellerShopTitle(String sellerShopTitle) {
        this.sellerShopTitle = sellerShopTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }
}
