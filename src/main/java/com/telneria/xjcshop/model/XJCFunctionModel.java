package com.telneria.xjcshop.model;

/** One entry of the group-buy home's function row: its icon and name, and where a tap goes. */
public class XJCFunctionModel {
    private String iconLogo;
    private String iconName;
    private int addressType;
    private String address;
    private int loginState;
    private int screenState;

    public String getIconLogo() { return iconLogo; }
    public String getIconName() { return iconName; }
    public int getAddressType() { return addressType; }
    public String getAddress() { return address; }
    public int getLoginState() { return loginState; }
    public int getScreenState() { return screenState; }
}
