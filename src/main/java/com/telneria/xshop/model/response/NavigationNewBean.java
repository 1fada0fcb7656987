package com.telneria.xshop.model.response;

/**
 * An icon of the mall's navigation: its service name and logo, where a tap goes (address type,
 * address, loginState 1 asks for a signed-in user), whether it is recommended on the home
 * (recommendState) and whether the user has added it.
 */
public class NavigationNewBean {
    public String id;
    public String serverName;
    public String serverLogo;
    public String addressName;
    public int addressType;
    public String address;
    public int loginState;
    public int navigationState;
    public int screenState;
    public int recommendState;
    public boolean add;

    public String getId() {
        return id;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerLogo() {
        return serverLogo;
    }

    public String getAddressName() {
        return addressName;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getAddress() {
        return address;
    }

    public int getLoginState() {
        return loginState;
    }

    public int getNavigationState() {
        return navigationState;
    }

    public int getScreenState() {
        return screenState;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public boolean isAdd() {
        return add;
    }
}
