package com.telneria.xinyoulib.db.entity;

import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.chat.bean.XYMergeMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One chat message as the chat server sends it, over HTTP (offline and history fetches) and over
 * the socket, where {@link #getCmd()} tells what a packet is (login answer, chat message, work
 * notice ...) and {@link #getCode()} whether a command succeeded. Messages are stored by their
 * message id (msid). {@link #getMsgType()} tells the kind of a chat message; its body is the text of
 * a text message and the JSON of the payload ({@link #getXyMessage()}) of every other kind.
 */
public class XYChatMessage implements Serializable {

    /** Text, image, link card, video, voice, file ... (see {@link #getXyMessage()}). */
    public static final int TYPE_TEXT = 1, TYPE_IMAGE = 2, TYPE_LINK = 3, TYPE_VIDEO = 4, TYPE_VOICE = 5,
            TYPE_FILE = 6, TYPE_REPLY = 7, TYPE_MERGE = 8, TYPE_JIELONG = 9, TYPE_CARD = 10, TYPE_EMOJI = 1020;

    private Long msid;
    /** The client's own id for a message, set when it is sent. */
    private String mid;
    private int msgType;
    private int subType;
    private String remoteExt;
    /** The mentioned users, and whether all were mentioned; the mentions' counts as the server keeps them. */
    private List<Contact> ats;
    private boolean atAll;
    private int atCount;
    private int atUnreadCount;
    private boolean read;
    private transient Object xyMessage;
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

    public Long getMsid() {
        return msid;
    }

    public void setMsid(Long msid) {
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
        this.xyMessage = null;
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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getMsgType() {
        return msgType;
    }

    /** The message type, as the collect calls name it. */
    public int getType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getRemoteExt() {
        return remoteExt;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public List<Contact> getAtsContactList() {
        return ats;
    }

    public void setAts(List<Contact> ats, boolean atAll) {
        this.ats = ats;
        this.atAll = atAll;
        this.atCount = ats == null ? 0 : ats.size();
        this.atUnreadCount = atCount;
    }

    public boolean isAtMessage() {
        return atAll || (ats != null && !ats.isEmpty());
    }

    public boolean isAtAllMessage() {
        return atAll;
    }

    public int getAtCount() {
        return atCount;
    }

    public int getAtUnreadCount() {
        return atUnreadCount;
    }

    public boolean isMessageRead() {
        return read;
    }

    /** Sent by the signed-in user. */
    public boolean isSelf() {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        return userId != null && userId.equals(fid);
    }

    public boolean isC2CConversation() {
        return scene == XYConversation.SCENE_SINGLE;
    }

    public boolean isC2GroupConversation() {
        return scene == XYConversation.SCENE_GROUP;
    }

    /** The payload the body holds, by the message's kind; a text message has none. */
    public Object getXyMessage() {
        if (msgType == TYPE_TEXT) {
            return body;
        }
        if (xyMessage == null && body != null) {
            try {
                xyMessage = GsonUtils.fromJson(body, payloadClass(msgType));
            } catch (Exception e) {
                xyMessage = null;
            }
        }
        return xyMessage;
    }

    public void setXyMessage(Object xyMessage) {
        this.xyMessage = xyMessage;
        this.body = GsonUtils.toJson(xyMessage);
    }

    static Class<?> payloadClass(int msgType) {
        switch (msgType) {
            case TYPE_IMAGE:
            case TYPE_EMOJI:
                return XYImageMessage.class;
            case TYPE_VIDEO:
            case TYPE_FILE:
                return XYFileMessage.class;
            case TYPE_VOICE:
                return XYVoiceMessage.class;
            case TYPE_REPLY:
                return XYReplyMessage.class;
            case TYPE_MERGE:
                return XYMergeMessage.class;
            case TYPE_JIELONG:
                return XYJieLongMessage.class;
            case TYPE_CARD:
                return XYCardMessage.class;
            default:
                return XYShareCardMessage.class;
        }
    }
}
