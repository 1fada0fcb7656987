package com.telneria.xinyoulib.common.bean;

/** A one-time ticket that another business line exchanges for a token. */
public class TicketRes {

    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
