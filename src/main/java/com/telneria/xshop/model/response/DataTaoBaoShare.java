/*
 * Holds the share answer for a Taobao item in data: two share codes, a global one and an iOS one,
 * both kept as text, and the address to buy it.
 */
package com.telneria.xshop.model.response;

/** A Taobao item's share codes and buy address. */
public class DataTaoBaoShare {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String globalTaoKouLing;
        public String iosTaoKouLing;
        public String buyUrl;

        public String getGlobalTaoKouLing() {
            return globalTaoKouLing;
        }

        public String getIosTaoKouLing() {
            return iosTaoKouLing;
        }

        public String getBuyUrl() {
            return buyUrl;
        }
    }
}
