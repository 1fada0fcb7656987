/*
 * Groups settings for opening a web view: a URL, a title, a statusColor string, an integer style,
 * a channel, a ticket and the isOst value. Each field has a plain getter and setter with no
 * checks. Strings default to null and style defaults to 0, so an unset style cannot be told apart
 * from a style of 0.
 */
package com.telneria.gwyc.sdk.entity.h5back;

import java.io.Serializable;

public class PlatformToCustomizeWebview implements Serializable {
    private String channel;
    private String isOst;
    private String statusColor;
    private int style;
    private String ticket;
    private String title;
    private String url;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIsOst() {
        return isOst;
    }

    public void setIsOst(String isOst) {
        this.isOst = isOst;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
