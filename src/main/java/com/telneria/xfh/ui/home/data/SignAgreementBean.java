/*
 * Serializable holder for four sign strings: singId, paramsUrl, signedUrl and remoteUnique.
 * Because it implements Serializable it can go into an Intent extra or a Bundle, and all four
 * fields take part in that serialization. It has no logic beyond the accessors.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

public class SignAgreementBean implements Serializable {

    /**
     * Read and written only through getSingId and setSingId; the field name and the accessor names
     * match as written.
     */
    private String singId;
    private String paramsUrl;
    /**
     * Independent of paramsUrl; no code here derives one URL from the other.
     */
    private String signedUrl;
    private String remoteUnique;

    public String getSingId() {
        return singId;
    }

    public void setSingId(String singId) {
        this.singId = singId;
    }

    public String getParamsUrl() {
        return paramsUrl;
    }

    public void setParamsUrl(String paramsUrl) {
        this.paramsUrl = paramsUrl;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public String getRemoteUnique() {
        return remoteUnique;
    }

    public void setRemoteUnique(String remoteUnique) {
        this.remoteUnique = remoteUnique;
    }

}
