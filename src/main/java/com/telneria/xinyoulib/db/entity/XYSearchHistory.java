package com.telneria.xinyoulib.db.entity;

import java.util.Objects;

/** One chat search the user made: its text, which identifies it, and when it was made. */
public class XYSearchHistory {

    private String searchContent;
    private long createTime;

    public XYSearchHistory(String searchContent, long createTime) {
        this.searchContent = searchContent;
        this.createTime = createTime;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XYSearchHistory && Objects.equals(searchContent, ((XYSearchHistory) o).searchContent);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(searchContent);
    }
}
