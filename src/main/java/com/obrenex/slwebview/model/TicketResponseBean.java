package com.obrenex.slwebview.model;

import java.io.Serializable;

/** The server's answer to a ticket request: code 200 carries the ticket in data. */
public class TicketResponseBean implements Serializable {

    public int code;
    public String msg;
    public Data data;

    public boolean isSucceed() {
        return code == 200;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        public String ticket;

        public String getTicket() {
            return ticket;
        }
    }
}
