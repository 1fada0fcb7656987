package com.telneria.xfh.entity;

/** An event between the module's screens (EventBus): a code and its message, e.g. 1918 with a video's address. */
public class AppsBean {
    public int code;
    public String message;
}
