/*
 * Carries one set of contact text (name, company, office, phone, address, fax, email, qQ and
 * waChat) with a local path and an image URL, through plain getters and setters. It can be passed
 * as Serializable or as a Parcelable. The Parcel constructor reads the eleven strings in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.telneria.xxf.app.entry;

public class OCRData implements java.io.Serializable, android.os.Parcelable {
    private String localPath;
    private String name;
    private String company;
    private String office;
    private String phone;
    private String address;
    private String imgUrl;
    private String fax;
    private String email;
    /**
     * Public, unlike the other fields, yet read and written through getQQ and setQQ like them.
     */
    public String qQ;
    private String waChat;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQQ() {
        return qQ;
    }

    public void setQQ(String qQ) {
        this.qQ = qQ;
    }

    public String getWaChat() {
        return waChat;
    }

    public void setWaChat(String waChat) {
        this.waChat = waChat;
    }

    /**
     * The empty constructor leaves every field null; the setters fill them in.
     */
    public OCRData() {
    }

    /**
     * The order must match writeToParcel field for field; a swap silently puts one field's text
     * into another, since all of them are strings.
     */
    protected OCRData(android.os.Parcel in) {
        localPath = in.readString();
        name = in.readString();
        company = in.readString();
        office = in.readString();
        phone = in.readString();
        address = in.readString();
        imgUrl = in.readString();
        fax = in.readString();
        email = in.readString();
        qQ = in.readString();
        waChat = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(office);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(imgUrl);
        dest.writeString(fax);
        dest.writeString(email);
        dest.writeString(qQ);
        dest.writeString(waChat);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    public static final Creator<OCRData> CREATOR = new Creator<OCRData>() {
        @Override
        public OCRData createFromParcel(android.os.Parcel in) {
            return new OCRData(in);
        }

        @Override
        public OCRData[] newArray(int size) {
            // The array comes back with null entries.
            return new OCRData[size];
        }
    };
}
