package com.lansavio.ocr;

import android.content.Context;
import android.text.TextUtils;

import com.lansavio.base.utils.L;

/**
 * The wallet's card recognition. Recognition is an outside service that is not rebuilt here: no
 * access token is fetched, and nothing is recognised.
 */
public class OCRManager {

    private static final OCRManager INSTANCE = new OCRManager();

    private OCRManager() {
    }

    public static OCRManager getInstance() {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            L.e("OCR: no ak/sk, recognition is off");
        }
    }
}
