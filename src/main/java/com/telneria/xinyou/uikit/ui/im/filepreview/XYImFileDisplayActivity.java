package com.telneria.xinyou.uikit.ui.im.filepreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Locale;

/** Shows a chat file: handed to an app that opens its kind. */
public class XYImFileDisplayActivity {

    public static void show(Context context, String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean local = url.startsWith("/");
        Uri uri = local ? UriUtils.file2Uri(new File(url)) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (local) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    url.substring(url.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            intent.setDataAndType(uri, type == null ? "*/*" : type);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("没有可打开" + (fileName == null ? "该文件" : fileName) + "的应用");
        }
    }
}
