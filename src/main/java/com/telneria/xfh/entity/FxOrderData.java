/*
 * Carries one FxOrderData record as read from JSON; every field is a String, so when Gson reads it
 * any absent key leaves its field null rather than a default value.
 */
package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's FxOrderData record as the pages read it. */
public class FxOrderData implements Serializable {
    /**
     * Kept as text, so the amount reaches the page exactly as the server wrote it, with no
     * rounding or number parsing on the way.
     */
    private String amount;
    private String certificateMonth;
    private String certificateNo;
    private String sellerCompanyName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCertificateMonth() {
        return certificateMonth;
    }

    public void setCertificateMonth(String certificateMonth) {
        this.certificateMonth = certificateMonth;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }
}
