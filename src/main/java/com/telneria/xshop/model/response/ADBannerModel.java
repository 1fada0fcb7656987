/*
 * Parsing target for an ad position's answer. getBannerData parses only the answer's data array
 * into DataBean objects, so the list reaches the callback without this outer wrapper.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** The answer of an ad position (adBannerNo) of the mall: its ads; adCode is the picture. */
public class ADBannerModel {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String adName;
        public String adCode;
        public String backgroundImage;
        /**
         * addressType, loginState, navigationState and screenState are ints, so each reads 0 when
         * the answer leaves it out.
         */
        public int addressType;
        public String address;
        public int loginState;
        public int navigationState;
        public int screenState;

        public String getAdName() {
            return adName;
        }

        public String getAdCode() {
            return adCode;
        }

        public String getBackgroundImage() {
            return backgroundImage;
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
    }
}
