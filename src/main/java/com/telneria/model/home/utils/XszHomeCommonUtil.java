package com.telneria.model.home.utils;

import android.net.Uri;

import com.telneria.common.h5.model.DynamicsAppSample;
import com.telneria.common.router.ARouterLauncher;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

/** Pages the xsz home opens. */
public class XszHomeCommonUtil {

    /** An article's page (galaxy-h5/article-detail, the page its share link names) in the app's web view. */
    public static void toInfoDetailPage(String newsId, String title) {
        Uri uri = Uri.parse(HttpConfig.BASE_URL + "galaxy-h5/article-detail").buildUpon()
                .appendQueryParameter("newsId", newsId)
                .build();
        ARouterLauncher.INSTANCE.launcherWebView(
                new DynamicsAppSample.Builder().setUrl(uri.toString()).setTitle(title).builder(), 0);
    }
}
