package com.telneria.xxf.views.entry;

import com.luck.picture.lib.entity.LocalMedia;

/** A picture of the multi-picture view: the picture shown and the path it was uploaded under. */
public class CommonUploadPictureManyViewItem implements java.io.Serializable {
    private LocalMedia localMedia;
    private String mImagePath;

    public CommonUploadPictureManyViewItem(LocalMedia localMedia, String imagePath) {
        this.localMedia = localMedia;
        this.mImagePath = imagePath;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public String getmImagePath() {
        return mImagePath;
    }
}
