/*
 * Pairs an address with a letters string as two plain fields; unlike the response beans, it does
 * not extend BaseJsonData.
 */
package com.telneria.gwyc.sdk.entity.bean;

public class CityAddressBean {
    private String address;
    private String letters;

    public CityAddressBean(String address, String letters) {
        this.address = address;
        this.letters = letters;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public CityAddressBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
