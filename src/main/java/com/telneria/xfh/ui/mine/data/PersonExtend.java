/*
 * Groups the state of a cancellation request: two int state codes, a video url and an int
 * hadCancelFile flag, all plain fields that read 0 or null until set.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's PersonExtend record as the pages read it. */
public class PersonExtend implements Serializable {
    private int cancelApplyState;
    private int cancelVideoAuditState;
    private String cancelVideoUrl;
    /**
     * Stored as an int rather than a boolean, so callers compare it with a number.
     * PersonExtendContainer has a field of the same name, and nothing keeps the two equal.
     */
    private int hadCancelFile;

    public int getCancelApplyState() {
        return cancelApplyState;
    }

    public void setCancelApplyState(int cancelApplyState) {
        this.cancelApplyState = cancelApplyState;
    }

    public int getCancelVideoAuditState() {
        return cancelVideoAuditState;
    }

    public void setCancelVideoAuditState(int cancelVideoAuditState) {
        this.cancelVideoAuditState = cancelVideoAuditState;
    }

    public String getCancelVideoUrl() {
        return cancelVideoUrl;
    }

    public void setCancelVideoUrl(String cancelVideoUrl) {
        this.cancelVideoUrl = cancelVideoUrl;
    }

    public int getHadCancelFile() {
        return hadCancelFile;
    }

    public void setHadCancelFile(int hadCancelFile) {
        this.hadCancelFile = hadCancelFile;
    }
}
