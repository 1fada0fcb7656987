/*
 * Holds a token and a ticketId in a nested Data object under data. Both are plain strings with no
 * relation enforced between them, and Data stays null until setData is called.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class FaceApproveBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        private String ticketId;

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

    }
}
