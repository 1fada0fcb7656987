package com.obrenex.slSdk.shareCode.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.utils.StringUtils;

import java.util.Map;

/** Share codes: what a shared item's code holds, its server and its popup's size. */
public class SlShareCodeUtils {
    private static final SlShareCodeUtils INSTANCE = new SlShareCodeUtils();

    public static SlShareCodeUtils getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return SlHttpConfig.getInstance().getHost();
    }

    /** Four fifths of the screen's width. */
    public int getDialogWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    /**
     * The items of a share code (a JSON object naming a jumpUrl or a codeType) found in the copied
     * text, else null.
     */
    public Map<String, Object> readShareCode(CharSequence text) {
        if (TextUtils.isEmpty(text)) return null;
        String s = text.toString();
        int start = s.indexOf('{');
        int end = s.lastIndexOf('}');
        if (start < 0 || end < start) return null;
        try {
            Map<String, Object> map = StringUtils.getJsonHashMap(s.substring(start, end + 1));
            return map.containsKey("jumpUrl") || map.containsKey("codeType") ? map : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
