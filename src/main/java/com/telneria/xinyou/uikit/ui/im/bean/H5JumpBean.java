package com.telneria.xinyou.uikit.ui.im.bean;

/**
 * JSON that an H5 page hands over to open a video meeting; the meeting is opened by its ticket.
 */
public class H5JumpBean {

    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
