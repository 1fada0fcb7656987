/*
 * Wraps a nested advertisement that holds a content URL and a link URL. getAdvertContent returns
 * null when that field was never set.
 */
package com.lansavio.library.ui.bean;

/** The small-loan advertisement check. */
public class EasyLoanBean {

    private AdvertContentBean advertContent;

    public AdvertContentBean getAdvertContent() {
        return advertContent;
    }

    public static class AdvertContentBean {

        private String contentUrl;
        private String linkUrl;

        public String getContentUrl() {
            return contentUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
