package com.telneria.xxf.utils;

import com.draredex.baselibrary.UIUtils;

import java.io.File;

/** Files the CRM keeps in the app's cache. */
public class CRMCacheDirectory {

    /** Where the camera writes a business card photo for recognition. */
    public static String getOCRImageFilePath() {
        File dir = new File(UIUtils.getContext().getCacheDir(), "ocr");
        dir.mkdirs();
        return new File(dir, "card.jpg").getAbsolutePath();
    }
}
