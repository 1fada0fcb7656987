package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class MessageBean implements Serializable {
    private List<String> records;

    public List<String> getRecords() {
        return records;
    }

    public void setRecords(List<String> records) {
        this.records = records;
    }

    public static class MessageData implements Serializable {
        public boolean checked;
        private int boolRead;
        private String createTime;
        private String id;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
