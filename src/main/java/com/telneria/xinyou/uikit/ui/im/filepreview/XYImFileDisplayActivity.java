package com.telneria.xinyou.uikit.ui.im.filepreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/** Shows a chat file: handed to an app that opens its kind. */
public class XYImFileDisplayActivity {

    public static void show(Context context, String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("没有可打开" + (fileName == null ? "该文件" : fileName) + "的应用");
        }
    }
}
