package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/** A destination city of a trip, with its position. */
public class XszDataDestCityListBean implements Serializable {
    public String destCityName;
    public String destCityCode;
    public double latitude;
    public double longitude;
}
