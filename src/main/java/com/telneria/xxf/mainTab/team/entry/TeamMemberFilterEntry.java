/*
 * Wraps an ArrayList of TeamMemberData as BaseEntity's type parameter; each entry carries a user's
 * id, name and avatar as strings, all null until set. ArrayList, like its entries, is
 * Serializable.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamMemberFilterEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<TeamMemberFilterEntry.TeamMemberData>> {

    public static class TeamMemberData implements java.io.Serializable {
        private String userId;
        private String userName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
