/*
 * A serializable record of a status code together with a length and a linkIndex, read and written
 * only through plain getters and setters with no checks.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;

public class TrafficStatus implements Serializable {

    private int status;
    private int length;
    private int linkIndex;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLinkIndex() {
        return linkIndex;
    }

    public void setLinkIndex(int linkIndex) {
        this.linkIndex = linkIndex;
    }
}
