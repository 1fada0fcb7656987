package com.telneria.xxf.app.entry;

/** The data of a ticket reply (TicketJsonEntry): the ticket itself. */
public class TicketJsonData implements java.io.Serializable {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
