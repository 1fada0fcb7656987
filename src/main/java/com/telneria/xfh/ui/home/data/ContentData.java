package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's ContentData record as the pages read it. */
public class ContentData implements Serializable {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
