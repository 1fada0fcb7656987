/*
 * Hands a url to whichever app handles viewing it, and shows a toast when none does.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/** Opens a link from a message or a notice in the browser. */
public class LinkUtil {

    public static void linkTo(Context context, String url) {
        // Null or empty urls are dropped silently, with no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking first avoids the exception that startActivity throws when no activity matches.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("无法打开链接");
        }
    }
}
