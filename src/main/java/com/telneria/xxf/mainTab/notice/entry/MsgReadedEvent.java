/*
 * Serializable event that carries a read-state change for notices: a type code from the constants
 * (101, 102 or 103) and an optional notice id. The id is set only by the two-argument constructor
 * or by its setter.
 */
package com.telneria.xxf.mainTab.notice.entry;

import java.io.Serializable;

/**
 * des : 已读事件
 */
public class MsgReadedEvent implements Serializable {

    // 消息已读类型

    /**
     * 一键全部已读
     */
    public static final int MsgALLReadedType = 101;
    /**
     * 列表关闭
     */
    public static final int MsgCLoseType = MsgALLReadedType + 1;
    /**
     * 单条上报已读
     */
    public static final int MsgSingleReadedType = MsgALLReadedType + 2;


    private int mMsgReadedtype;
    /**
     * Stays null when the one-argument constructor is used, so readers should check the type
     * before relying on it.
     */
    private String mMsgSingleID;

    public MsgReadedEvent(int msgReadedtype) {
        this.mMsgReadedtype = msgReadedtype;
    }

    public MsgReadedEvent(int msgReadedtype, String msgSingleID) {
        this.mMsgReadedtype = msgReadedtype;
        this.mMsgSingleID = msgSingleID;
    }

    public int getMsgReadedtype() {
        return mMsgReadedtype;
    }

    public void setMsgReadedtype(int msgReadedtype) {
        this.mMsgReadedtype = msgReadedtype;
    }

    public String getMsgSingleID() {
        return mMsgSingleID;
    }

    public void setMsgSingleID(String msgSingleID) {
        this.mMsgSingleID = msgSingleID;
    }
}
