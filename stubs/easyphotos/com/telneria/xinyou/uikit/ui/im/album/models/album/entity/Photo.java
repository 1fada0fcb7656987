// Stand-in (see EasyPhotos): a picked picture.
package com.telneria.xinyou.uikit.ui.im.album.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
