/*
 * Holds the page and filters of a member list request. MemberViewModel.getMemberList turns it into
 * JSON and posts it. clearData returns it to the first page with the search and date filters
 * cleared.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's MemberListRequestBody record as the pages read it. */
public class MemberListRequestBody implements Serializable {
    private String createId;
    private String createTimeBegin;
    private String createTimeEnd;
    /**
     * An int, so a new instance starts at page 0 until clearData or setCurrent sets it.
     */
    private int current;
    private String dm;
    private String searchParam;

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    /** Back to the first page of everyone: no search, month or dates. */
    public void clearData() {
        // Only these five fields are reset; createId is left as it was, so a reset list keeps that
        // value.
        current = 1;
        searchParam = null;
        dm = null;
        createTimeBegin = null;
        createTimeEnd = null;
    }
}
