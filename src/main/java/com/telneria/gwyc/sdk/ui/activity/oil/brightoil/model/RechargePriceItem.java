package com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model;

import java.io.Serializable;

public class RechargePriceItem implements Serializable {
    private boolean hot;
    private String price;
    private String rebate;

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
