package com.lansavio.base.http;

/** A one-time ticket from the host, exchanged for the wallet's token. */
public class TicketBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
