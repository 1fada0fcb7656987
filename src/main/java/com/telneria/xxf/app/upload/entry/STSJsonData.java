/*
 * A reply carrying temporary access credentials (an access key id, its secret, a security token
 * and an expiration), together with an upload address, a callback address and body, and the
 * service's own errorMessage and statusCode. Every field is a plain string with a getter and
 * setter, and nothing here checks or parses them.
 */
package com.telneria.xxf.app.upload.entry;

public class STSJsonData extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private String errorMessage;
    /**
     * Held as a String, so a numeric status must be compared as text or parsed.
     */
    private String statusCode;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as the reply's text; nothing here turns it into a time, so telling whether the
     * credentials have lapsed is left to the reader.
     */
    private String expiration;
    private String uploadUrl;
    private String callbackUrl;
    private String callbackBody;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackBody() {
        return callbackBody;
    }

    public void setCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }
}
