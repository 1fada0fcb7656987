package com.telneria.lib.common.module_base.bean.response;

/** A one-time ticket that the chat exchanges for its own token. */
public class XszGetTicketResponseBean {
    public String ticket;

    public XszGetTicketResponseBean(String ticket) {
        this.ticket = ticket;
    }
}
