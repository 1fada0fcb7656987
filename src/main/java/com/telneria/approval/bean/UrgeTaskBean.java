package com.telneria.approval.bean;

/**
 * The answer to urging the approvers of an approval. Code 200 is success; otherwise message says why.
 */
public class UrgeTaskBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
