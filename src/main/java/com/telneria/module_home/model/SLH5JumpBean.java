/*
 * Plain mutable holder for a title, URL, status color, several string flags and identifiers
 * (isOst, ticket, channel, clientId) and an integer style. It does no validation or conversion:
 * each setter simply overwrites its field, and each getter returns it as stored.
 */
package com.telneria.module_home.model;

public class SLH5JumpBean {
    private String title;
    private String url;
    private String statusColor;
    /**
     * Kept as a String rather than a boolean, so whatever text is set comes back unchanged;
     * nothing here parses it.
     */
    private String isOst;
    private String ticket;
    private String channel;
    private String clientId;
    /**
     * Primitive int, so a style that was never set reads as 0 rather than null.
     */
    private int style;

    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setUrl(String url){
        this.url = url;
    }
    public String getUrl(){
        return this.url;
    }
    public void setStatusColor(String statusColor){
        this.statusColor = statusColor;
    }
    public String getStatusColor(){
        return this.statusColor;
    }
    public void setIsOst(String isOst){
        this.isOst = isOst;
    }
    public String getIsOst(){
        return this.isOst;
    }
    public void setTicket(String ticket){
        this.ticket = ticket;
    }
    public String getTicket(){
        return this.ticket;
    }
    public void setChannel(String channel){
        this.channel = channel;
    }
    public String getChannel(){
        return this.channel;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
