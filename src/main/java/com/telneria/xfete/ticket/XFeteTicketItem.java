/*
 * Carries the ticket answer one level down. data wraps a Data object whose only field is the
 * ticket string, so reading the ticket needs a null check on data first.
 */
package com.telneria.xfete.ticket;

import com.telneria.xfete.network.XFeteBaseResponese;

/** A sign-on ticket for a linked page. */
public class XFeteTicketItem extends XFeteBaseResponese {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String ticket;

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }
}
