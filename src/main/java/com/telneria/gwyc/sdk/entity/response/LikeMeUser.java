/*
 * Combines one user's name and head image URL with the paging figures currentPage, pageCount and
 * records in a single flat object. All five are strings with plain accessors, so paging code must
 * parse them to numbers and handle null or non-numeric text itself.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;

public class LikeMeUser implements Serializable {
    private String currentPage;
    private String headUrl;
    private String pageCount;
    private String records;
    private String userName;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
