/*
 * Carries one page of follow-up record comments: BaseEntity takes Bean as its type argument, and
 * Bean's data list holds DataBean comments. Each DataBean may hold child comments of the same
 * type, so replies form a tree of any depth. Every accessor reads or writes a field directly, and
 * counts such as replyCount and goodCount are stored values, never computed from the lists. The
 * liked flag has two accessor pairs over one field.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class AppFollowRecordCommentCommentPageItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppFollowRecordCommentCommentPageItem.Bean> {

    /**
     * The stored list is the caller's own object, null until setData is called.
     */
    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<DataBean> data;

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * The childCommentList field has type DataBean, so a reply can carry its own replies. A
         * walk over the whole thread must recurse, stopping where the list is null or empty.
         */
        public static class DataBean implements java.io.Serializable {
            private java.util.ArrayList<String> imageUrls;
            private String createdAvatar;
            private String createdName;
            /**
             * Defaults to false. The isDelFlag/setDelFlag pair is the bean form for a property
             * called delFlag.
             */
            private boolean isDelFlag;
            private String repliedUserName;
            private String content;
            /**
             * Declared as a List, unlike the ArrayList fields, so setRemindUsers accepts any List
             * implementation.
             */
            private java.util.List<com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem> remindUsers;
            private String repliedUserId;
            /**
             * commentTime and commentTimeStr are separate strings, and neither is formatted from
             * the other.
             */
            private String commentTime;
            private String commentTimeStr;
            private String platform;
            private String createdBy;
            private String id;
            private java.util.ArrayList<AppFollowRecordCommentCommentPageItem.Bean.DataBean> childCommentList;
            /**
             * Not tied to childCommentList: a comment can report replyCount 5 while holding only 2
             * children, because no code here keeps the two in step.
             */
            private int replyCount;
            private boolean isIsGooded;
            /**
             * Stored as given, so setting the liked flag does not change goodCount. A screen that
             * toggles the like must adjust both fields.
             */
            private int goodCount;

            public java.util.ArrayList<String> getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(java.util.ArrayList<String> imageUrls) {
                this.imageUrls = imageUrls;
            }

            public String getCreatedAvatar() {
                return createdAvatar;
            }

            public void setCreatedAvatar(String createdAvatar) {
                this.createdAvatar = createdAvatar;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public boolean isDelFlag() {
                return isDelFlag;
            }

            public void setDelFlag(boolean isDelFlag) {
                this.isDelFlag = isDelFlag;
            }

            public String getRepliedUserName() {
                return repliedUserName;
            }

            public void setRepliedUserName(String repliedUserName) {
                this.repliedUserName = repliedUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public java.util.List<com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem> getRemindUsers() {
                return remindUsers;
            }

            public void setRemindUsers(java.util.List<com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem> remindUsers) {
                this.remindUsers = remindUsers;
            }

            public String getRepliedUserId() {
                return repliedUserId;
            }

            public void setRepliedUserId(String repliedUserId) {
                this.repliedUserId = repliedUserId;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getCommentTimeStr() {
                return commentTimeStr;
            }

            public void setCommentTimeStr(String commentTimeStr) {
                this.commentTimeStr = commentTimeStr;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public java.util.ArrayList<AppFollowRecordCommentCommentPageItem.Bean.DataBean> getChildCommentList() {
                return childCommentList;
            }

            public void setChildCommentList(java.util.ArrayList<AppFollowRecordCommentCommentPageItem.Bean.DataBean> childCommentList) {
                this.childCommentList = childCommentList;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            /** The same flag under the name most screens read it by. */

            public boolean isGooded() {

                return isIsGooded;

            }


            /**
             * Writes the same field as setIsGooded. For example, setGooded(true) followed by
             * setIsGooded(false) leaves both isGooded() and isIsGooded() returning false.
             */
            public void setGooded(boolean gooded) {

                isIsGooded = gooded;

            }


            public boolean isIsGooded() {
                return isIsGooded;
            }

            public void setIsGooded(boolean isIsGooded) {
                this.isIsGooded = isIsGooded;
            }

            public int getGoodCount() {
                return goodCount;
            }

            /**
             * A plain store, so the value is accepted without any check against the liked flag.
             */
            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }
        }
    }
}
