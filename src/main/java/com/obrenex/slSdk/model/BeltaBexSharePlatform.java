/*
 * Serializable value object for one share target, holding an int image resource id, a display
 * name, a package name and an SL_SHARE_MEDIA value; the constructor sets all four and each setter
 * can replace one later.
 */
package com.obrenex.slSdk.model;

import com.obrenex.slSdk.umeng.SL_SHARE_MEDIA;

import java.io.Serializable;

public class BeltaBexSharePlatform implements Serializable {

    private int imgRes;
    private String name;
    private String packageName;
    private SL_SHARE_MEDIA media;

    public int getImgRes() {
        return imgRes;
    }

    public SL_SHARE_MEDIA getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setMedia(SL_SHARE_MEDIA media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * There is no no-argument constructor, so every instance is built with all four values, and
     * null strings or media are stored as given without checks.
     */
    public BeltaBexSharePlatform(int imgRes, String name, String packageName, SL_SHARE_MEDIA media) {
        this.imgRes = imgRes;
        this.name = name;
        this.packageName = packageName;
        this.media = media;
    }
}
