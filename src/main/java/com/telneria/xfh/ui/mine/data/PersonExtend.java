package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's PersonExtend record as the pages read it. */
public class PersonExtend implements Serializable {
    private String cancelApplyState;
    private String cancelVideoAuditState;
    private String cancelVideoUrl;
    private String hadCancelFile;

    public String getCancelApplyState() {
        return cancelApplyState;
    }

    public void setCancelApplyState(String cancelApplyState) {
        this.cancelApplyState = cancelApplyState;
    }

    public String getCancelVideoAuditState() {
        return cancelVideoAuditState;
    }

    public void setCancelVideoAuditState(String cancelVideoAuditState) {
        this.cancelVideoAuditState = cancelVideoAuditState;
    }

    public String getCancelVideoUrl() {
        return cancelVideoUrl;
    }

    public void setCancelVideoUrl(String cancelVideoUrl) {
        this.cancelVideoUrl = cancelVideoUrl;
    }

    public String getHadCancelFile() {
        return hadCancelFile;
    }

    public void setHadCancelFile(String hadCancelFile) {
        this.hadCancelFile = hadCancelFile;
    }
}
