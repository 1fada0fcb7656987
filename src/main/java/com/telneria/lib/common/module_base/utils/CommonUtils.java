package com.telneria.lib.common.module_base.utils;

import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;

public class CommonUtils {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Signed out because the account signed in elsewhere: the xsz token is dropped and the screens close. */
    public static void squeezelogOut() {
        RunMemoryCache.getInstance().setAccessToken(null);
        EventBus.getDefault().post(new XszCommonEvent.Logout());
    }
}
