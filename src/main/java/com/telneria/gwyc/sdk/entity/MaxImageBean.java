/*
 * Carries image settings as strings: a maximum count, an upload flag, a source type and a
 * watermark value. isUpload turns the upload flag into a boolean.
 */
package com.telneria.gwyc.sdk.entity;

public class MaxImageBean {

    /**
     * Stored as text, so using it as a count needs a parse.
     */
    private String maxImageNum;
    private String isUpload;
    private String imageFromType;
    private String waterMark;

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getMaxImageNum() {
        return maxImageNum;
    }

    public void setMaxImageNum(String maxImageNum) {
        this.maxImageNum = maxImageNum;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getIsUpload() {
        return isUpload;
    }

    /**
     * Only the exact text "1" gives true; "0", "true", " 1" or null all give false, and calling
     * equals on the literal avoids a NullPointerException when isUpload is null.
     */
    public boolean isUpload() {
        if ("1".equals(isUpload))
            return true;
        else
            return false;
    }

    public String getImageFromType() {
        return imageFromType;
    }

    public void setImageFromType(String imageFromType) {
        this.imageFromType = imageFromType;
    }
}
