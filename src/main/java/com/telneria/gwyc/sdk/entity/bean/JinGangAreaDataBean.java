package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class JinGangAreaDataBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class Extend implements Serializable {
        private String android;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }

    public static class TypeData implements Serializable {
        private int companyBindCheckFlag;
        private String extendData;
        private String id;
        private String jumpType;
        private String linkUrl;
        private String picUrl;
        private String showNav;
        private String title;
        private int userAuthCheckFlag;

        public int getCompanyBindCheckFlag() {
            return companyBindCheckFlag;
        }

        public void setCompanyBindCheckFlag(int companyBindCheckFlag) {
            this.companyBindCheckFlag = companyBindCheckFlag;
        }

        public String getExtendData() {
            return extendData;
        }

        public void setExtendData(String extendData) {
            this.extendData = extendData;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShowNav() {
            return showNav;
        }

        public void setShowNav(String showNav) {
            this.showNav = showNav;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserAuthCheckFlag() {
            return userAuthCheckFlag;
        }

        public void setUserAuthCheckFlag(int userAuthCheckFlag) {
            this.userAuthCheckFlag = userAuthCheckFlag;
        }
    }
}
