/*
 * Holds a records list of MessageData entries. Each entry carries routing text (jumpType,
 * msgRoute, pathName, pathParams) and display text (msgTitle, msgText, createTime). It also has an
 * int id, an int version, an int boolRead flag and a public checked boolean that sits outside the
 * accessor scheme. All types are plain serializable holders, and nothing here derives one field
 * from another.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class MessageBean implements Serializable {
    private List<MessageData> records;

    public List<MessageData> getRecords() {
        return records;
    }

    public void setRecords(List<MessageData> records) {
        this.records = records;
    }

    public static class MessageData implements Serializable {
        private String jumpType;

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        private String msgRoute;

        public String getMsgRoute() {
            return msgRoute;
        }

        public void setMsgRoute(String msgRoute) {
            this.msgRoute = msgRoute;
        }

        private String pathName;

        public String getPathName() {
            return pathName;
        }

        public void setPathName(String pathName) {
            this.pathName = pathName;
        }

        /**
         * Kept as a single String, so any structure inside it must be parsed by the caller.
         */
        private String pathParams;

        public String getPathParams() {
            return pathParams;
        }

        public void setPathParams(String pathParams) {
            this.pathParams = pathParams;
        }

        /**
         * Public, without accessors and false until assigned; it is not tied to boolRead.
         */
        public boolean checked;
        /**
         * An int rather than a boolean, so it reads 0 until set and can hold values other than 0
         * and 1.
         */
        private int boolRead;
        private String createTime;
        /**
         * Primitive int, so an entry without an id reads 0.
         */
        private int id;
        private String msgText;
        private String msgTitle;
        private int version;

        public int getBoolRead() {
            return boolRead;
        }

        public void setBoolRead(int boolRead) {
            this.boolRead = boolRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
