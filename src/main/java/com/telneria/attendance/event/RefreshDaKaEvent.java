/*
 * Holds no state; the empty constructor is its only member.
 */
package com.telneria.attendance.event;

public class RefreshDaKaEvent {  //刷新打卡Fragment

    public RefreshDaKaEvent() {

    }
}
