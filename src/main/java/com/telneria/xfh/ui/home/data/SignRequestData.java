/*
 * Carries what a signing step needs: the agreement list and which one is current, the signer's
 * identity and contact text, a seal address, and x and y positions for the signature image, the
 * stamp and the time. As Serializable it can pass between pages in an Intent or Bundle, which also
 * needs SignAgreementBean to be Serializable.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;
import java.util.List;

/** The server's SignRequestData record as the pages read it. */
public class SignRequestData implements Serializable {
    /**
     * agreementIndex defaults to 0; nothing here checks it against the size of agreementVoList.
     */
    private int agreementIndex;
    private List<SignAgreementBean> agreementVoList;
    private String contactNumber;
    private String corporationName;
    private String electronic;
    /**
     * Boxed Boolean with three states: null when never set, then true or false; unboxing null into
     * a boolean throws NullPointerException, and with Gson's default settings a null value is left
     * out of the JSON entirely.
     */
    private Boolean hasSignName;
    private String identityAddress;
    private String identityNumber;
    /**
     * The six positions are ints that default to 0, so a position never set looks the same as one
     * at 0, 0, and Gson always writes them out.
     */
    private int imgX;
    private int imgY;
    private String officialSealUrl;
    private String registerId;
    private int stampX;
    private int stampY;
    private int timeX;
    private int timeY;

    public int getAgreementIndex() {
        return agreementIndex;
    }

    public void setAgreementIndex(int agreementIndex) {
        this.agreementIndex = agreementIndex;
    }

    public List<SignAgreementBean> getAgreementVoList() {
        return agreementVoList;
    }

    public void setAgreementVoList(List<SignAgreementBean> agreementVoList) {
        this.agreementVoList = agreementVoList;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public Boolean getHasSignName() {
        return hasSignName;
    }

    public void setHasSignName(Boolean hasSignName) {
        this.hasSignName = hasSignName;
    }

    public String getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(String identityAddress) {
        this.identityAddress = identityAddress;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public int getImgX() {
        return imgX;
    }

    public void setImgX(int imgX) {
        this.imgX = imgX;
    }

    public int getImgY() {
        return imgY;
    }

    public void setImgY(int imgY) {
        this.imgY = imgY;
    }

    public String getOfficialSealUrl() {
        return officialSealUrl;
    }

    public void setOfficialSealUrl(String officialSealUrl) {
        this.officialSealUrl = officialSealUrl;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public int getStampX() {
        return stampX;
    }

    public void setStampX(int stampX) {
        this.stampX = stampX;
    }

    public int getStampY() {
        return stampY;
    }

    public void setStampY(int stampY) {
        this.stampY = stampY;
    }

    public int getTimeX() {
        return timeX;
    }

    public void setTimeX(int timeX) {
        this.timeX = timeX;
    }

    public int getTimeY() {
        return timeY;
    }

    public void setTimeY(int timeY) {
        this.timeY = timeY;
    }
}
