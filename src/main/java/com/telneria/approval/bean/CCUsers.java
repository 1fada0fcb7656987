/*
 * Holds a list of copied-in users, each with read and sign flags as ints and a createTime kept as
 * a long number rather than text.
 */
package com.telneria.approval.bean;

import java.util.List;

public class CCUsers {
    public int code;
    public String message;
    public List<CCUsersData> data;

    public static class CCUsersData {
        public String ccUserId;
        public String instanceId;
        public String id;
        public long createTime;
        public String ccUserName;
        public int isRead;
        public int isSign;
    }
}
