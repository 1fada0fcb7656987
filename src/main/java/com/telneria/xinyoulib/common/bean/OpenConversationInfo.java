package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;

/** A group conversation's member facts: how many members it has. */
public class OpenConversationInfo implements Serializable {

    private int memberNum;

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }
}
