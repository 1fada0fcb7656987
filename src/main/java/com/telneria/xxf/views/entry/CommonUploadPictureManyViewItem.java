package com.telneria.xxf.views.entry;

public class CommonUploadPictureManyViewItem implements java.io.Serializable {
    private String localMedia;
    private String mImagePath;
    private String upLoadeId;

    public String getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(String localMedia) {
        this.localMedia = localMedia;
    }

    public String getmImagePath() {
        return mImagePath;
    }

    public void setmImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getUpLoadeId() {
        return upLoadeId;
    }

    public void setUpLoadeId(String upLoadeId) {
        this.upLoadeId = upLoadeId;
    }
}
