package com.telneria.commonHrm.utils;

import com.bumptech.glide.request.RequestOptions;

public class RequestOptionsUtils {

    /** Options that show the image as placeholder and on error. */
    public static RequestOptions error(int resId) {
        return new RequestOptions().placeholder(resId).error(resId);
    }
}
