package com.lansavio.base.http;

/** The wallet server's access token and the user it belongs to. */
public class TokenBean {
    private String id;
    private String access_token;
    private String token_type;

    public String getId() {
        return id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
