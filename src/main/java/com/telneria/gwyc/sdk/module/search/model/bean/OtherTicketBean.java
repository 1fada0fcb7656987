/*
 * Serializable shell whose only content is the nested OtherData: a link type, a link URL and an
 * int showNav, each unset until its setter runs.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

public class OtherTicketBean implements Serializable {

    public static class OtherData implements Serializable {
        private String linkType;
        private String linkUrl;
        /**
         * showNav is an int that starts at 0, and this class gives its values no meaning or range.
         */
        private int showNav;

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

        public int getShowNav() {
            return showNav;
        }

        public void setShowNav(int showNav) {
            this.showNav = showNav;
        }
    }
}
