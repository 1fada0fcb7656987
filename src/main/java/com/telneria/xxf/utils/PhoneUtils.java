package com.telneria.xxf.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the dialer or the SMS app with a number filled in; nothing is dialled or sent. */
public class PhoneUtils {

    public static void gotoPhone(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void gotoSMS(Context context, String number) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    private static void start(Context context, Intent intent) {
        if (context == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
