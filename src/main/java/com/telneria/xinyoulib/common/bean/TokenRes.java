package com.telneria.xinyoulib.common.bean;

import com.platform.http.code.entity.User;

/** A ticket exchanged for a token: the token, the company it is for and the user. */
public class TokenRes {

    public String access_token;
    public String companyId;
    public String companyName;
    public User userInfo;
}
