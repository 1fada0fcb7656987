package com.telneria.xinyou.uikit.ui.im.imagepreview.bean;

/** One image of a preview: its original and thumbnail URLs (or local paths) and the message it came from. */
public class ImageInfo {

    private String originUrl;
    private String thumbnailUrl;
    private String forwardID;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getForwardID() {
        return forwardID;
    }

    public void setForwardID(String forwardID) {
        this.forwardID = forwardID;
    }
}
