package com.telneria.xxf.app.entry;

public class OCRData implements java.io.Serializable {
    private String localPath;
    private String name;
    private String company;
    private String office;
    private String phone;
    private String address;
    private String imgUrl;
    private String fax;
    private String email;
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
}
