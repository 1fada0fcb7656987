/*
 * Carries no data; its one public constructor does nothing.
 */
package com.telneria.attendance.event;

/**
 * 登陆失败
 */
public class LoginFailEvent {

    public LoginFailEvent() {
    }
}
