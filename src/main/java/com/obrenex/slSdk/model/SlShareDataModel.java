/*
 * Serializable share payload holding a title, body text, image URL, jump URL and an int subType,
 * with a getter and setter for each. subType falls back to 22 when the four-argument constructor
 * is used.
 */
package com.obrenex.slSdk.model;

import java.io.Serializable;

public class SlShareDataModel implements Serializable {

    private String title;
    private String content;
    private String imageUrl;
    private String jumpUrl;
    /**
     * The value set here is always overwritten, because both constructors end up assigning subType
     * in the five-argument body.
     */
    private int subType = 22;

    public SlShareDataModel(String title, String content, String imageUrl, String jumpUrl) {
        // Delegates with subType 22, so new SlShareDataModel(t, c, i, j) matches the five-argument
        // call with 22 passed first.
        this(22, title, content, imageUrl, jumpUrl);
    }

    public SlShareDataModel(int subType, String title, String content, String imageUrl, String jumpUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.subType = subType;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
