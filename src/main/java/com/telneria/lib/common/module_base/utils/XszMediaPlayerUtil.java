/*
 * Plays the system key-click effect through AudioManager on the application context, so no
 * activity is needed.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.media.AudioManager;

import com.telneria.lib.common.module_base.base.XszBaseApplication;

/** The tap sound of the xsz tabs. */
public class XszMediaPlayerUtil {

    private static final XszMediaPlayerUtil INSTANCE = new XszMediaPlayerUtil();

    public static XszMediaPlayerUtil getInstance() {
        return INSTANCE;
    }

    /** Plays the system's click sound. */
    public void start() {
        AudioManager audio = (AudioManager) XszBaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Without an audio service nothing plays.
        if (audio != null) {
            // playSoundEffect without a volume plays only while the system's touch sounds are on.
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
