/*
 * Holds a user id and name fixed in the constructor. With no setters, neither field changes after
 * construction, and either may be null if null was passed.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import java.io.Serializable;

/** A user reminded (@) in a comment or follow-up record. */
public class CommentRemindUsersItem implements Serializable {
    private String userId;
    private String userName;

    public CommentRemindUsersItem(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
