/*
 * Carries a person's ID card details and the addresses of the card's two pictures.
 * MemberViewModel.uploadInfo turns a filled instance into a JSON body with GsonUtil.toJson and
 * posts it, so these fields are what that request sends. Every field is a String, and any field
 * left unset stays null.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's UploadInfoData record as the pages read it. */
public class UploadInfoData implements Serializable {
    /**
     * backPic and frontPic hold picture addresses, not picture data, just as reUpload and
     * requestForSimpleOcr in MemberViewModel send addresses for the two sides.
     */
    private String backPic;
    private String frontPic;
    private String identityAddress;
    private String identityNumber;
    private String name;
    private String nation;
    private String registerId;
    /**
     * validDate is kept as text in whatever form the server uses; nothing here parses or checks
     * it.
     */
    private String validDate;

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
