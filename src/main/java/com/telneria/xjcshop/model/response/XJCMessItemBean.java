package com.telneria.xjcshop.model.response;

/** One message of the group-buy home's message card. */
public class XJCMessItemBean {
    private String title;

    public String getTitle() { return title; }
}
