/*
 * One recharge amount offered to the user: its price, its rebate and whether it is marked hot. The
 * class is Serializable and has plain getters and setters.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model;

import java.io.Serializable;

public class RechargePriceItem implements Serializable {
    private boolean hot;
    /**
     * Price and rebate are doubles, so sums of them can carry binary rounding.
     */
    private double price;
    private double rebate;

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }
}
