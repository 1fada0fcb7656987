/*
 * Callbacks for wake-up outcomes: a matched word with its result, a stop, an error with code and
 * message, and a range of raw bytes.
 */
package com.telneria.gwyc.sdk.voice.wakeup;

import com.telneria.gwyc.sdk.voice.bean.WakeUpResult;

public interface IWakeupListener {
    void onSuccess(String word, WakeUpResult result);

    void onStop();

    void onError(int errorCode, String errorMessage, WakeUpResult result);

    void onASrAudio(byte[] data, int offset, int length);
}
