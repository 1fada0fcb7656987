/*
 * Packs a mobile number, an action code and a code for a check request, all set once by the
 * constructor with no accessors.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class VerificationIsBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String mobile;
    private String actionCode;
    private String code;

    public VerificationIsBody(String mobile, String actionCode, String code) {
        this.mobile = mobile;
        this.actionCode = actionCode;
        this.code = code;
    }
}
