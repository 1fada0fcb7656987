// Stand-in (see EasyPhotos): told the pictures picked, as photos and as file paths.
package com.telneria.xinyou.uikit.ui.im.album.callback;

import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
