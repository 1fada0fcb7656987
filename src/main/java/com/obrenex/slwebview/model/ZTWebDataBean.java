/*
 * Serializable settings for a web page: channel, title, url, ticket and a status color as text,
 * plus int style and isOst values. Accessors are plain field reads and writes with no validation.
 */
package com.obrenex.slwebview.model;

import java.io.Serializable;

public class ZTWebDataBean implements Serializable {

    public String channel;
    /**
     * style and isOst default to 0 when unset.
     */
    public int style;
    public String title;
    public String ticket;
    public String url;
    public int isOst;
    /**
     * Stored as given, since nothing here parses it as a color.
     */
    public String statusColor;

    public String getChannel() {
        return channel;
    }

    public int getIsOst() {
        return isOst;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public int getStyle() {
        return style;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIsOst(int isOst) {
        this.isOst = isOst;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
