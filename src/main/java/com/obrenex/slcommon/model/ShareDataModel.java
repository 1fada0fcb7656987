/*
 * msg and status are fixed when the model is built; the shared item's fields are set one by one on
 * a DataBean attached with setData. Neither class has getters, so the fields can be reached only
 * by field-level access such as reflection-based JSON serialization.
 */
package com.obrenex.slcommon.model;

/**
 * A share into IM as the H5 bridge hands it on: a message and status, and what is shared. Its
 * JSON is read back as com.telneria.common.h5.model.SlShareModel.
 */
public class ShareDataModel {

    private String msg;
    private String status;
    /**
     * Stays null until setData is called, so a model built with only msg and status carries no
     * data.
     */
    private DataBean data;

    public ShareDataModel(String msg, String status) {
        this.msg = msg;
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a plain string, type and channelId included, and any field left unset stays
     * null.
     */
    public static class DataBean {
        private String jumpUrl;
        private String imageUrl;
        private String title;
        private String appName;
        private String channelId;
        private String content;
        private String type;
        private String userName;

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
