/*
 * The parsed answer of a like call. Its fields have no setters or constructor arguments, so only
 * reflective parsing, as JSON libraries do, fills them.
 */
package com.telneria.attendance.bean;

/**
 * Answer to liking a colleague's attendance: the new like count.
 */
public class LikeBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * These are boxed Integers, so an answer without a count or a state leaves null rather
         * than 0.
         */
        private Integer likeCount;
        private Integer likeState;

        public Integer getLikeCount() {
            return likeCount;
        }

        public Integer getLikeState() {
            return likeState;
        }
    }
}
