package com.telneria.gwyc.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/** The home page's bill banner: the served banner view. */
public class RecommendBanner extends Banner {

    public RecommendBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
