package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

public class OtherTicketBean implements Serializable {

    public static class OtherData implements Serializable {
        private String linkType;
        private String linkUrl;
        private String showNav;

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getShowNav() {
            return showNav;
        }

        public void setShowNav(String showNav) {
            this.showNav = showNav;
        }
    }
}
