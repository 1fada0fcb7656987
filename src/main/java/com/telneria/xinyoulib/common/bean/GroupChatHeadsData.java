package com.telneria.xinyoulib.common.bean;

/** Users' names and head pictures, by user id, as the user centre answers for a list of ids. */
public class GroupChatHeadsData {

    public static class ChatHead {
        private String id;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
