package com.telneria.xshop.model.ui;

/** The receiving address chosen on a goods screen. */
public class DataSearchAddress {
    public String province;
    public String city;
    public String district;
}
