package com.telneria.xxf.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copy text to and read text from the system clipboard. */
public class ClipboardUtils {

    public static void saveClipboardContent(Context context, String content) {
        if (context == null) return;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /** The clipboard's first text, or null when it holds none. */
    public static String getClipboardContent(Context context) {
        if (context == null) return null;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0) return null;
        CharSequence text = manager.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }
}
