/*
 * Serializable shape of the cached login data, read and written by UserInfoUtils through Gson. It
 * holds one entry per system (xbx, xcl, xsc), each pairing a UserInfo with a UserToken. An entry
 * stays null when it is absent from the cached JSON.
 */
package com.telneria.base;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    public XBXBean xbx;
    public XCLBean xcl;
    public XSCBean xsc;


    public static class UserToken {
        public String accessToken;
        public String accessTokenExpiresIn;
        public String refreshToken;
    }

    public static class XBXBean {
        public UserInfo userInfo;
        public UserToken token;
    }

    public static class XCLBean {
        public UserInfo userInfo;
        public UserToken token;
    }

    public static class XSCBean {
        public UserInfo userInfo;
        public UserToken token;
    }

    public static class UserInfo {
        /**
         * aClientId and aclientId are separate fields. Gson matches JSON keys by exact field name,
         * so each one maps to its own key.
         */
        public String aClientId;
        public String aclientId;
        public String avatar;
        public String channel;
        public String companyId;
        public String companyOpenId;
        public String loginName;
        public String mobile;
        public String nickName;
        public String openId;
        public String organName;
        public int role;
        public String staffId;
        public String staffOpenId;
        public String sys;
        public String userId;
        public String userName;
    }


}
