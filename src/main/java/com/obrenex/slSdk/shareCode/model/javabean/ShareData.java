/*
 * Carries a share payload between components: an outer title and app name wrapping a nested
 * ShareContent with the item's title, jump link, image and base URL. Both classes are Serializable
 * so the whole tree serializes together, which needs the nested class to stay static and
 * Serializable.
 */
package com.obrenex.slSdk.shareCode.model.javabean;

import android.text.TextUtils;

import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;

import java.io.Serializable;

public class ShareData implements Serializable {
    private String title;
    private ShareContent shareContent;
    private String appName;

    public ShareData(String title, ShareContent shareContent, String appName) {
        this.title = title;
        this.shareContent = shareContent;
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Title, jump link, image and base URL for one shared item.
     */
    public static class ShareContent implements Serializable {
        private String title;
        private String jumpUrl;
        private String imageUrl;
        private String baseUrl;

        /**
         * Reads the base URL from the SlShareCodeUtils singleton at construction time, so a later
         * change to that setting does not reach existing instances.
         */
        public ShareContent(String title, String jumpUrl, String imageUrl) {
            this(title, jumpUrl, imageUrl, SlShareCodeUtils.getInstance().getBaseUrl());
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String toString() {
            // Joins the four fields with commas. A null or empty image URL becomes an empty slot,
            // while a null title, jump or base URL appears as the text null. Commas inside values
            // are not escaped, so splitting recovers the fields only when none contains a comma.
            // Example: title A, jump j, no image, base b gives A,j,,b.
            return title + "," + jumpUrl + "," + (TextUtils.isEmpty(imageUrl) ? "" : imageUrl) + "," + baseUrl;
        }

        public ShareContent(String title, String jumpUrl, String imageUrl, String baseUrl) {
            this.title = title;
            this.jumpUrl = jumpUrl;
            this.imageUrl = imageUrl;
            this.baseUrl = baseUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
