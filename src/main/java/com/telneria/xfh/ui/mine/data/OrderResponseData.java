package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's OrderResponseData record as the pages read it. */
public class OrderResponseData implements Serializable {
    private List<OrderData> records;

    public List<OrderData> getRecords() {
        return records;
    }

    public void setRecords(List<OrderData> records) {
        this.records = records;
    }
}
