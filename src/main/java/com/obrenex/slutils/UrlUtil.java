package com.obrenex.slutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

public class UrlUtil {

    /**
     * True for a link that is not a web page (an app scheme such as weixin:// or tel:); it is handed
     * to the app that opens it, when one does.
     */
    public static boolean isThirdUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)
                || URLUtil.isFileUrl(url)) {
            return false;
        }
        if (context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
