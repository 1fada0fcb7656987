/*
 * Serializable holder pairing an oil quality label with a double price, so a whole item can be put
 * in an Intent extra or Bundle and read back through the getters and setters.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model;

import java.io.Serializable;

public class OilPriceItem implements Serializable {

    String oilQuality;
    double price;
    double selected;

    public String getOilQuality() {
        return oilQuality;
    }

    public void setOilQuality(String oilQuality) {
        this.oilQuality = oilQuality;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
