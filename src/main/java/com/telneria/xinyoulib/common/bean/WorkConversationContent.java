package com.telneria.xinyoulib.common.bean;

/** The JSON body of a work notice; the title is what the work list shows. */
public class WorkConversationContent {
    public String title;
}
