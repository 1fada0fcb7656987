/*
 * Holds one ticket string with a getter and setter and no checks on its value.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class TicketBean implements Serializable {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
