package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;
import android.media.AudioManager;

/** Whether a phone call is going on, during which no voice message is recorded. */
public class TelephonyManager {

    public static boolean isTelephonyCalling(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE;
    }
}
