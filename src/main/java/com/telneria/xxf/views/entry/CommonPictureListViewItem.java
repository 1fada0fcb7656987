package com.telneria.xxf.views.entry;

/** One picture of a picture grid: its file name or URL. */
public class CommonPictureListViewItem implements java.io.Serializable {
    private String imagePath;

    public CommonPictureListViewItem() {
    }

    public CommonPictureListViewItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** The image path, under the name the picture-list callers read it by. */
    public String getImage() {
        return imagePath;
    }
}
