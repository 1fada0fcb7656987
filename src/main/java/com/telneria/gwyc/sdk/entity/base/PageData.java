package com.telneria.gwyc.sdk.entity.base;

import java.io.Serializable;

public class PageData extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private String currentPage;
    private String data;
    private String pageCount;
    private String records;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
