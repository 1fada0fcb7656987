package com.telneria.xinyoulib.db.entity;

/** A user's head picture, by user id. */
public class XYUserAvatar {

    private final String userId;
    private final String avatar;

    public XYUserAvatar(String userId, String avatar) {
        this.userId = userId;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
