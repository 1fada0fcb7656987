/*
 * Four string fields, each with a plain getter and setter and no checks, so any field may be null
 * or set to anything.
 */
package com.telneria.sign.bean;

import java.io.Serializable;

/**
 * One sign-in (time and place), or, with outDateTime set, the header row of its day.
 */
public class XqfRecordBean implements Serializable {

    /**
     * Filled on header entries; sign-in entries use dateTime and the two address fields.
     */
    private String outDateTime;
    private String dateTime;
    private String address;
    private String addressDetail;

    public String getOutDateTime() {
        return outDateTime;
    }

    public void setOutDateTime(String outDateTime) {
        this.outDateTime = outDateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
