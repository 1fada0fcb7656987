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
        public static class Android implements Serializable {
            private String class_name;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            private String other_type;

            public String getOther_type() {
                return other_type;
            }

            public void setOther_type(String other_type) {
                this.other_type = other_type;
            }

            private Object params;

            public Object getParams() {
                return params;
            }

            public void setParams(Object params) {
                this.params = params;
            }

        }

        private Android android;

        public Android getAndroid() {
            return android;
        }

        public void setAndroid(Android android) {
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
        private int showNav;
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

        public int getShowNav() {
            return showNav;
        }

        public void setShowNav(int showNav) {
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
