// Stand-in (see EasyPhotos): the media types an album shows.
package com.telneria.xinyou.uikit.ui.im.album.constant;

public class Type {
    public static String[] image() {
        return new String[]{"image/*"};
    }
}
