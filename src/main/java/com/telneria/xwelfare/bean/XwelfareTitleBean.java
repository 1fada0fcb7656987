/*
 * Holds one title entry: a display name, an address string, and two int values for the selected
 * and unselected logos. The four-argument constructor is the only one, so every value must be
 * given at creation, and setters can change them afterward.
 */
package com.telneria.xwelfare.bean;

public class XwelfareTitleBean {
    public String titleName;
    public String address;
    public int logo;
    public int unSelectlogo;

    public int getUnSelectlogo() {
        return unSelectlogo;
    }

    public void setUnSelectlogo(int unSelectlogo) {
        this.unSelectlogo = unSelectlogo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Parameters come in the order name, address, logo, unselected logo. The assignment order
     * differs from this, but each parameter still goes to its matching field.
     */
    public XwelfareTitleBean(String titleName,String address,int logo, int unSelectlogo) {
        this.address = address;
        this.titleName = titleName;
        this.logo = logo;
        this.unSelectlogo=unSelectlogo;
    }


}
