package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's SelectIdResponse record as the pages read it. */
public class SelectIdResponse implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
