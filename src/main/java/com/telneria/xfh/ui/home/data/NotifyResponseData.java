package com.telneria.xfh.ui.home.data;

import java.io.Serializable;
import java.util.List;

/** The server's NotifyResponseData record as the pages read it. */
public class NotifyResponseData implements Serializable {
    private List<NotifyRecordData> records;

    public List<NotifyRecordData> getRecords() {
        return records;
    }

    public void setRecords(List<NotifyRecordData> records) {
        this.records = records;
    }
}
