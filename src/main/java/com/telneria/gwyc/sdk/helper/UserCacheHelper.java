/*
 * Starts or stops voice wake-up according to a cached preference and the audio permissions.
 */
package com.telneria.gwyc.sdk.helper;

import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.module.home.GwycPermissionUtils;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;

public class UserCacheHelper {
    /**
     * When the "cache_use_wake_up" preference is true, wake-up starts only if the record-audio
     * permission set is granted, and isUse is ignored. When it is false, wake-up is stopped only
     * if isUse is true.
     */
    public void useWakeup(boolean isUse) {
        if (SPUtils.getInstance("gwyc_cache").getBoolean("cache_use_wake_up", false)) {
            boolean isGrantedRecordStorage = GwycPermissionUtils.isGrantedRecordAudioStorage();
            if (isGrantedRecordStorage) {
                RecognizerHelper.getInstance().startWakeup();
            }
        } else {
            if (isUse) {
                RecognizerHelper.getInstance().stopWakeup();
            }
        }
    }

}
