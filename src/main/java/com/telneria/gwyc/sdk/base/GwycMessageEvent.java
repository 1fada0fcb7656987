/*
 * Event that carries an int code such as EVENT_SWITCH_COMPANY or EVENT_REFRESH_TICKET; message is
 * never assigned, so getMessage returns 0.
 */
package com.telneria.gwyc.sdk.base;

public class GwycMessageEvent {
    public static final int EVENT_SWITCH_COMPANY = 0x1000;// 切换企业
    public static final int EVENT_REFRESH_TICKET = 0X1001;// 更新ticket

    private int code;
    private int message;

    public GwycMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getMessage() {
        return message;
    }
}
