/*
 * Holds four strings with getters and setters: begin and end times, a QR code and a service id.
 * The times are kept as text, so checking whether a moment falls between them needs parsing by the
 * caller.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class TuHuBean implements Serializable {
    private String beginTime;
    private String endTime;
    private String qrCode;
    private String serviceId;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
