/*
 * Holds a company's registration and authorization details, all as String properties: name,
 * licence image URL, credit code, legal representative and ID card, photo URLs, authorization
 * type, entrust URL, agent details, company ID, contact mobile and auth mode. It implements
 * Android's Parcelable so an instance can be flattened into a Parcel and rebuilt. writeToParcel
 * writes the fields in a fixed sequence, and the Parcel constructor reads them back in exactly
 * that sequence. The framework rebuilds instances through CREATOR, while the public no-argument
 * constructor leaves every field null for filling through setters.
 */
package com.telneria.xqy.models.jsondata.auth.company;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitBean implements Parcelable {
    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    /**
     * authMode and contactPersonMobile are declared apart from the other fields and are written to
     * the parcel last, so what matters is their place in the write and read order, not their place
     * in the source.
     */
    private String authMode;

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
    }

    private String contactPersonMobile;

    private String companyName;
    private String businessLicenseUrl;
    private String creditCode;
    private String legalRepresentative;
    private String legalRepresentativeIdCard;
    private String legalPersonPicurl;
    private String legalPersonOppositePicurl;
    private String authorizeType;
    private String companyEntrustUrl;
    private String authorizeLegalMobile;
    private String agentUserId;
    private String agentName;
    private String agentMobile;

    private String companyId;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getLegalRepresentativeIdCard() {
        return legalRepresentativeIdCard;
    }

    public void setLegalRepresentativeIdCard(String legalRepresentativeIdCard) {
        this.legalRepresentativeIdCard = legalRepresentativeIdCard;
    }

    public String getLegalPersonPicurl() {
        return legalPersonPicurl;
    }

    public void setLegalPersonPicurl(String legalPersonPicurl) {
        this.legalPersonPicurl = legalPersonPicurl;
    }

    public String getLegalPersonOppositePicurl() {
        return legalPersonOppositePicurl;
    }

    public void setLegalPersonOppositePicurl(String legalPersonOppositePicurl) {
        this.legalPersonOppositePicurl = legalPersonOppositePicurl;
    }

    public String getAuthorizeType() {
        return authorizeType;
    }

    public void setAuthorizeType(String authorizeType) {
        this.authorizeType = authorizeType;
    }

    public String getCompanyEntrustUrl() {
        return companyEntrustUrl;
    }

    public void setCompanyEntrustUrl(String companyEntrustUrl) {
        this.companyEntrustUrl = companyEntrustUrl;
    }

    public String getAuthorizeLegalMobile() {
        return authorizeLegalMobile;
    }

    public void setAuthorizeLegalMobile(String authorizeLegalMobile) {
        this.authorizeLegalMobile = authorizeLegalMobile;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Leaves all sixteen fields null; it must be declared explicitly because declaring the Parcel
     * constructor removes Java's implicit default constructor.
     */
    public SubmitBean() {
    }

    /**
     * Returns 0 because every field is a String and none is a file descriptor needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all sixteen fields as strings in a fixed order; the flags argument is ignored.
     * Parcel.writeString accepts null, so unset fields round-trip as null. The order must match
     * the Parcel constructor exactly: for example, if a new field were written just before
     * companyId but read at the end, companyId would receive the new field's value, and
     * contactPersonMobile and authMode would each shift by one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.companyName);
        parcel.writeString(this.businessLicenseUrl);
        parcel.writeString(this.creditCode);
        parcel.writeString(this.legalRepresentative);
        parcel.writeString(this.legalRepresentativeIdCard);
        parcel.writeString(this.legalPersonPicurl);
        parcel.writeString(this.legalPersonOppositePicurl);
        parcel.writeString(this.authorizeType);
        parcel.writeString(this.companyEntrustUrl);
        parcel.writeString(this.authorizeLegalMobile);
        parcel.writeString(this.agentUserId);
        parcel.writeString(this.agentName);
        parcel.writeString(this.agentMobile);

        parcel.writeString(this.companyId);
        parcel.writeString(this.contactPersonMobile);
        parcel.writeString(this.authMode);

    }

    /**
     * Reads the sixteen strings in the same order writeToParcel wrote them; it is protected, so
     * outside code obtains instances from a Parcel through CREATOR.
     */
    protected SubmitBean(Parcel parcel) {
        this.companyName = parcel.readString();
        this.businessLicenseUrl = parcel.readString();
        this.creditCode = parcel.readString();
        this.legalRepresentative = parcel.readString();
        this.legalRepresentativeIdCard = parcel.readString();
        this.legalPersonPicurl = parcel.readString();
        this.legalPersonOppositePicurl = parcel.readString();
        this.authorizeType = parcel.readString();
        this.companyEntrustUrl = parcel.readString();
        this.authorizeLegalMobile = parcel.readString();
        this.agentUserId = parcel.readString();
        this.agentName = parcel.readString();
        this.agentMobile = parcel.readString();

        this.companyId = parcel.readString();
        this.contactPersonMobile = parcel.readString();
        this.authMode = parcel.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<SubmitBean> CREATOR = new Parcelable.Creator<SubmitBean>() {
        @Override
        public SubmitBean createFromParcel(Parcel source) {
            return new SubmitBean(source);
        }

        @Override
        public SubmitBean[] newArray(int size) {
            return new SubmitBean[size];
        }
    };

}
