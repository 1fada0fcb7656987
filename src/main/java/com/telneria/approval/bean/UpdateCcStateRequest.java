/*
 * Request to change the copied-in read state; instanceIds is a single String field, and isRead is
 * text rather than a number.
 */
package com.telneria.approval.bean;

public class UpdateCcStateRequest {
    public String instanceIds;
    public String ccUserId;
    /**
     *是否已读标识（0-未读，1-否）
     */
    public String isRead;
}
