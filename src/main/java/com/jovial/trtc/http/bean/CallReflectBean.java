package com.jovial.trtc.http.bean;

/** An incoming meeting call, as pushed to the callee. */
public class CallReflectBean {
    private String callingUserId;
    private String ticket;

    public String getCallingUserId() {
        return callingUserId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
