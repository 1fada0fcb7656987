/*
 * One notification record of a NotifyResponseData list: its content, id, status, an address and a
 * videoType.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's NotifyRecordData record as the pages read it. */
public class NotifyRecordData implements Serializable {
    private String content;
    private String id;
    /**
     * status and videoType are ints, so a record without either key reads as 0.
     */
    private int status;
    /**
     * Held as text; nothing here checks that it is a valid address.
     */
    private String url;
    private int videoType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
