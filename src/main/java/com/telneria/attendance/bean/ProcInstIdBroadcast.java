package com.telneria.attendance.bean;

/**
 * The approval process id that the "gx_receive_channel_broadcast" broadcast carries as JSON in
 * "gx_data" ({"procInstId": ...}).
 */
public class ProcInstIdBroadcast {

    private String procInstId;

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }
}
