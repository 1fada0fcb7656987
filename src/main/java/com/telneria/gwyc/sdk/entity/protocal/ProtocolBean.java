package com.telneria.gwyc.sdk.entity.protocal;

import java.io.Serializable;

public class ProtocolBean implements Serializable {
    /** The use-car agreement shown before a first trip. */
    public String getUserProtocol() {
        return "公务用车服务协议";
    }
}
