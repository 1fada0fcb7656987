/*
 * Signals a navigation-screen action: pointBtn holds one of the POINTBTN_ codes and position an
 * int index. The constructor sets only the action, so position stays 0 until setPosition is
 * called; both values can be changed after creation.
 */
package com.telneria.gwyc.sdk.entity.event;

public class NaviEvent {
    /**
     * Codes are consecutive from 0x00 to 0x0e, that is 0 to 14, and nothing here checks that
     * pointBtn is one of them.
     */
    public static final int POINTBTN_NAVI = 0x00;

    public static final int POINTBTN_INFO = 0x01;

    public static final int POINTBTN_TRAVEL = 0x02;

    public static final int POINTBTN_SELECTROUTE = 0x03;

    public static final int POINTBTN_CONTINUE = 0x04;

    public static final int POINTBTN_DONE = 0x05;

    public static final int POINTBTN_CLULAT = 0x06;

    public static final int POINTBTN_SELECT_ADRESS = 0x07;

    public static final int POINTBTN_GET_ADRESS = 0x08;

    //路线纠偏
    public static final int POINTBTN_ROUTE_AMEND = 0x09;

    //取消路线纠偏
    public static final int POINTBTN_CANCEL_ROUTE_AMEND = 0x0a;

    public static final int POINTBTN_ROUTE_YH = 0x0b;

    public static final int POINTBTN_ANIMATE_CAMERA = 0x0c;

    public static final int POINTBTN_STATUS_POP = 0x0d;

    public static final int POINTBTN_CLULAT_BY_LOCATION_CHANGED = 0x0e;

    private int pointBtn;

    private int position;

    public NaviEvent(int pointBtn) {
        this.pointBtn = pointBtn;
    }

    public void setPointBtn(int pointBtn) {
        this.pointBtn = pointBtn;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPointBtn() {
        return pointBtn;
    }

    public int getPosition() {
        return position;
    }
}
