package com.telneria.gwyc.sdk.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: its number, the number of pages, and its rows.
 */
public class PageData<T> implements Serializable {
    private int currentPage;
    private int pageCount;
    private List<T> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
