package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;

/**
 * A chat user's profile as the user center gives it to the viewer: name, avatar, phone and mail,
 * the friend relation between the two (with the relation's id) and whether they share a company.
 */
public class UserInfo implements Serializable {

    /** The relation of two friends (a request that was accepted). */
    public static final int RELATION_FRIEND = 2;

    private String userId;
    private String name;
    private String avatar;
    private String phoneNumber;
    private String email;
    private int relation;
    private String friendId;
    private boolean sameCompany;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public boolean isFriendship() {
        return relation == RELATION_FRIEND;
    }

    public String getFriendId() {
        return friendId;
    }

    public boolean isSameCompany() {
        return sameCompany;
    }
}
