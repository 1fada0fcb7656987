package com.telneria.xinyoulib.chat.bean;

import com.telneria.xinyoulib.common.utils.GsonUtils;

import java.io.Serializable;

/**
 * The payload of a reply: the reply's text, and the quoted message's sender, kind (subType: 2 and 20
 * image, 3 file, 4 chat records, 5 video, else text) and body.
 */
public class XYReplyMessage implements Serializable {

    private String replyMsg;
    private String fname;
    private Integer subType;
    private Object body;

    public XYReplyMessage() {
    }

    public XYReplyMessage(String replyMsg, String fname, Integer subType, Object body) {
        this.replyMsg = replyMsg;
        this.fname = fname;
        this.subType = subType;
        this.body = body;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public String getFname() {
        return fname;
    }

    public Integer getSubType() {
        return subType;
    }

    /** The quoted body as its kind's payload; a quoted text stays text. */
    public Object getBody() {
        if (subType == null || body == null || !(body instanceof java.util.Map)) {
            return body;
        }
        Class<?> kind;
        switch (subType) {
            case 2:
            case 20:
                kind = XYImageMessage.class;
                break;
            case 3:
            case 5:
                kind = XYFileMessage.class;
                break;
            case 4:
                kind = XYMergeMessage.class;
                break;
            default:
                return body;
        }
        body = GsonUtils.fromJson(GsonUtils.toJson(body), kind);
        return body;
    }
}
