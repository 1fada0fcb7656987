package com.obrenex.slcommon.login.model;

/** The createTicket answer: data holds the ticket. */
public class ComTicketItem extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String ticket;

        public String getTicket() {
            return ticket;
        }
    }
}
