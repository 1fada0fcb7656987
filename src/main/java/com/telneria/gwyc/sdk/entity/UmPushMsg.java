/*
 * Holds the four routing values of a push message: jump type, message route, path name and path
 * params. The static getUmPushMsg copies those four from a MessageBean.MessageData into a new
 * instance.
 */
package com.telneria.gwyc.sdk.entity;

import com.telneria.gwyc.sdk.entity.bean.MessageBean;

import java.io.Serializable;

public class UmPushMsg implements Serializable {
    /** The push that a message of the message list carries. */
    public static UmPushMsg getUmPushMsg(MessageBean.MessageData message) {
        // message must not be null, since each getter is called on it directly. The fields are
        // assigned without the setters, and each value is copied as it is, nulls included.
        UmPushMsg msg = new UmPushMsg();
        msg.jumpType = message.getJumpType();
        msg.msgRoute = message.getMsgRoute();
        msg.pathName = message.getPathName();
        msg.pathParams = message.getPathParams();
        return msg;
    }

    private String jumpType;
    private String msgRoute;
    private String pathName;
    private String pathParams;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getMsgRoute() {
        return msgRoute;
    }

    public void setMsgRoute(String msgRoute) {
        this.msgRoute = msgRoute;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getPathParams() {
        return pathParams;
    }

    public void setPathParams(String pathParams) {
        this.pathParams = pathParams;
    }
}
