package com.lansavio.library.ui.bean;

/** A ticket for a wallet H5 page. */
public class BillTicketBean {

    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
