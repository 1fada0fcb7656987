package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

public class AddressBookDetailsData implements java.io.Serializable {
    private String avatar;
    private String telephone;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
