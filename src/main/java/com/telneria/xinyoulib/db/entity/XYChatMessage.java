package com.telneria.xinyoulib.db.entity;

import java.io.Serializable;

/**
 * One chat message as the chat server sends it, over HTTP (offline and history fetches) and over
 * the socket, where {@link #getCmd()} tells what a packet is (login answer, chat message, work
 * notice ...) and {@link #getCode()} whether a command succeeded. Messages are stored by their
 * message id (msid).
 */
public class XYChatMessage implements Serializable {

    private String msid;
    private int cmd;
    private int code;
    /** Sender's user id and name. */
    private String fid;
    private String fname;
    /** The other side: a user id (scene 1), a group id (scene 2), the work channel (scene 3). */
    private String toId;
    private int scene;
    private String body;
    private String push;
    private long updateTime;
    private int unreadCount;
    private boolean needSaveWorkTypeMessage;

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPush() {
        return push;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isNeedSaveWorkTypeMessage() {
        return needSaveWorkTypeMessage;
    }
}
