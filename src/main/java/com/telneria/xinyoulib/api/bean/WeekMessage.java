/*
 * Response bean holding one page of XYChatMessage records plus a page count.
 */
package com.telneria.xinyoulib.api.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

public class WeekMessage {

    public int pagecount;
    public List<XYChatMessage> data;

}
