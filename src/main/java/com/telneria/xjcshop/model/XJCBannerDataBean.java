package com.telneria.xjcshop.model;

import java.util.List;

/** The answer of a group-buy banner position: its banners (adCode is the picture). */
public class XJCBannerDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String adCode;
        private int addressType;
        private String address;
        private String addressName;
        private int loginState;
        private int navigationState;
        private int screenState;

        public String getAdCode() { return adCode; }
        public int getAddressType() { return addressType; }
        public String getAddress() { return address; }
        public String getAddressName() { return addressName; }
        public int getLoginState() { return loginState; }
        public int getNavigationState() { return navigationState; }
        public int getScreenState() { return screenState; }
    }
}
