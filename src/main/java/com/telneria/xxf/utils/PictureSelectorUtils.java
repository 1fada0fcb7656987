package com.telneria.xxf.utils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.telneria.commonHrm.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of the CRM's pages through PictureSelector: take one with the camera, pick from the
 * gallery (the fragment gets the result under requestCode), and show pictures by their URLs.
 */
public class PictureSelectorUtils {

    public static void openCamera(Fragment fragment, int requestCode) {
        if (fragment == null) return;
        PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).forResult(requestCode);
    }

    public static void openGallery(Fragment fragment, int maxSelectNum, int minSelectNum, int requestCode) {
        if (fragment == null) return;
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .forResult(requestCode);
    }

    /** One picture, full screen. */
    public static void openExternalPreview(Fragment fragment, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        openExternalUrlPreview(fragment, 0, urls);
    }

    /** The pictures at the given URLs, starting with the one at position. */
    /** Previews the given images from the first. */
    public static void openExternalPreview(Fragment fragment, List<String> urls) {
        openExternalUrlPreview(fragment, 0, urls);
    }

    public static void openExternalUrlPreview(Fragment fragment, int position, List<String> urls) {
        if (fragment == null || urls == null || urls.isEmpty()) return;
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }
        PictureSelector.create(fragment).externalPicturePreview(Math.max(0, Math.min(position, medias.size() - 1)), medias, 0);
    }
}
