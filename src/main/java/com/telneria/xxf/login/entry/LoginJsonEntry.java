package com.telneria.xxf.login.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;

/** The reply of a login: the access and refresh tokens. */
public class LoginJsonEntry extends BaseEntity<LoginJsonEntry.AccountData> {

    /** The tokens of a login. */
    public static class AccountData implements Serializable {
        private String token;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
}
}
