package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class UmPushMsg implements Serializable {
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
