/*
 * Holds a numeric code with type, message and status strings as public fields.
 */
package com.telneria.commonHrm.bean;

public class ChannelAccessibleBean {

    public int code;
    public String type;
    public String message;
    public String status;
}
