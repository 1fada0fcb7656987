/*
 * Carries a day value and an hour value, both as text, behind code, message and type fields.
 */
package com.telneria.approval.bean;

public class AutoTimeBean {

    public int code;
    public String message;
    public String type;
    public DataBean data;

    public static class DataBean {
        public String day;
        public String hour;
    }
}
