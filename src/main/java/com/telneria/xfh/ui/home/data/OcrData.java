/*
 * Holds the fields of an identity document recognition result, each as text from the server, along
 * with a status and its message.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's OcrData record as the pages read it. */
public class OcrData implements Serializable {
    private String address;
    private String id;
    private String name;
    private String nation;
    /**
     * status is a String, so compare it with equals rather than ==, and expect null when the key
     * is missing.
     */
    private String status;
    private String statusMsg;
    /**
     * Kept unparsed, in whatever format the server sends.
     */
    private String validDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
