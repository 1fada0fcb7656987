package com.lansavio.base.http;

/** A one-time ticket from the host; the wallet server trades it for the token this bean then holds. */
public class TicketBean extends TokenBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
