/*
 * Types a BaseEntity response whose payload is a list of Bean directly, with no inner data field.
 * Each Bean holds one user's avatar and name as strings, null until set.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class AppFollowRecordGoodGetRecordGoodListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppFollowRecordGoodGetRecordGoodListItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String userAvatar;
        private String userName;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
