/*
 * Holds the newly found goods under data.records, each in the DataBottomGoods form that the mall's
 * lists also use.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** The mall's newly found goods (records). */
public class DataNewFoundGoods {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<DataBottomGoods> records;

        public List<DataBottomGoods> getRecords() {
            return records;
        }
    }
}
