/*
 * A serializable carrier of one share's content, filled by callers such as the video meeting
 * sharing and read when the share is sent. A text share sends only msgContent. Any other type is
 * turned into a card built from the title, business-line description, content lines, business
 * extension, picture and source number.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What is shared into chat: a text (msgType 1), a link card (3) or a video (4), with the business
 * line it comes from and, for a forward, the id of the message forwarded.
 */
public class ImShareInfo implements Serializable {

    /**
     * Used as the card's title; a text share sets it to its text as well.
     */
    private String title;
    private String msgContent;
    /**
     * Sent as text when it equals XYChatMessage.TYPE_TEXT, as a card for any other value. It is
     * passed with subType to the sending call.
     */
    private int msgType;
    private int subType;
    /**
     * Sent as the card's outerUrl.
     */
    private String businessExt;
    /**
     * The card's contents lines, each a string map, sent as given.
     */
    private List<Map<String, String>> content;
    private String shareBusinessLineSource;
    private String shareBusinessLinePic;
    /**
     * The card's description; when it is null, the card uses msgContent instead.
     */
    private String shareBusinessLineDesc;
    /**
     * Sent as the card's sourceNum.
     */
    private int shareBusinessSourceNum;
    private String forwardId;
    private int source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getMsgType() {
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

    public String getBusinessExt() {
        return businessExt;
    }

    public void setBusinessExt(String businessExt) {
        this.businessExt = businessExt;
    }

    public List<Map<String, String>> getContent() {
        return content;
    }

    public void setContent(List<Map<String, String>> content) {
        this.content = content;
    }

    public String getShareBusinessLineSource() {
        return shareBusinessLineSource;
    }

    public void setShareBusinessLineSource(String shareBusinessLineSource) {
        this.shareBusinessLineSource = shareBusinessLineSource;
    }

    public String getShareBusinessLinePic() {
        return shareBusinessLinePic;
    }

    public void setShareBusinessLinePic(String shareBusinessLinePic) {
        this.shareBusinessLinePic = shareBusinessLinePic;
    }

    public String getShareBusinessLineDesc() {
        return shareBusinessLineDesc;
    }

    public void setShareBusinessLineDesc(String shareBusinessLineDesc) {
        this.shareBusinessLineDesc = shareBusinessLineDesc;
    }

    public int getShareBusinessSourceNum() {
        return shareBusinessSourceNum;
    }

    public void setShareBusinessSourceNum(int shareBusinessSourceNum) {
        this.shareBusinessSourceNum = shareBusinessSourceNum;
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
