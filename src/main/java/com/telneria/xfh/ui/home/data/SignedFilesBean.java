package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** A signed agreement: the agreement and the picture of the signed pages. */
public class SignedFilesBean implements Serializable {
    private String agreementId;
    private String signedUrl;

    public SignedFilesBean(String agreementId, String signedUrl) {
        this.agreementId = agreementId;
        this.signedUrl = signedUrl;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getSignedUrl() {
        return signedUrl;
    }
}
