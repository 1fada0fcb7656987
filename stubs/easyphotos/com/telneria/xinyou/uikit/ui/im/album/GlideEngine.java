// Stand-in (see EasyPhotos): the album's image loader; the system picker shows the pictures.
package com.telneria.xinyou.uikit.ui.im.album;

public class GlideEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
