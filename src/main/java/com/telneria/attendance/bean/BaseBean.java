/*
 * Common reply status fields inherited by beans such as Daka.
 */
package com.telneria.attendance.bean;

public class BaseBean {
    public String type;
    public String message;
    public int code;
}
