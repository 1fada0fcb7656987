/*
 * Holds the answer to a face check: the outcome as text and, when it failed, a reason.
 * MemberViewModel.faceCheck posts an empty instance, with both fields null, when the server's code
 * is not "1".
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's VertifyResult record as the pages read it. */
public class VertifyResult implements Serializable {
    private String authResult;
    private String failReason;

    public String getAuthResult() {
        return authResult;
    }

    public void setAuthResult(String authResult) {
        this.authResult = authResult;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
