/*
 * Notice item extending BaseEntity<Object>. It adds seven fields of its own with plain accessors:
 * a system code, a direct URI, a creation time, an int status, a title, content and a notify id.
 */
package com.telneria.xxf.mainTab.notice.entry;

public class MsgContentItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String systemCode;
    public String getSystemCode() { return systemCode; }
    public void setSystemCode(String v) { this.systemCode = v; }
    /**
     * Stored as raw text; nothing here parses or checks the URI.
     */
    private String directUri;
    public String getDirectUri() { return directUri; }
    public void setDirectUri(String v) { this.directUri = v; }

    /**
     * Kept as received, as a string; no time parsing happens in this class.
     */
    private String createdTime;
    /**
     * An int that is 0 when never set; this class gives its values no meaning.
     */
    private int status;
    private String title;
    private String content;
    private String notifyId;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }
}
