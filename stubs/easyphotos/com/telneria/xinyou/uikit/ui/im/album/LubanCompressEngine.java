// Stand-in (see EasyPhotos): the album's compression engine; pictures come back uncompressed.
package com.telneria.xinyou.uikit.ui.im.album;

public class LubanCompressEngine {
    private static final LubanCompressEngine INSTANCE = new LubanCompressEngine();

    public static LubanCompressEngine getInstance() {
        return INSTANCE;
    }
}
