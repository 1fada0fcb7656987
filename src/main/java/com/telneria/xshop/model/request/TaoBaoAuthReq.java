/*
 * Filled through setters and sent whole as addTaoBaoAuthCode's JSON body; userId sits beside the
 * Taobao ids because that call adds no userId parameter.
 */
package com.telneria.xshop.model.request;

/** A Taobao sign-in's session, handed to the server to authorise the user's purchases. */
public class TaoBaoAuthReq {
    public String accessToken;
    public String taobaoOpenUid;
    public String taobaoUserId;
    public String taobaoUserNick;
    public String userId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTaobaoOpenUid(String taobaoOpenUid) {
        this.taobaoOpenUid = taobaoOpenUid;
    }

    public void setTaobaoUserId(String taobaoUserId) {
        this.taobaoUserId = taobaoUserId;
    }

    public void setTaobaoUserNick(String taobaoUserNick) {
        this.taobaoUserNick = taobaoUserNick;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
