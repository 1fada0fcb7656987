/*
 * Handles Baidu speech SDK events by logging each event's name and params. For wp.data events it
 * also parses params into a WakeUpResult and reads that result's error code.
 */
package com.telneria.gwyc.sdk.voice.wakeup;

import com.baidu.speech.EventListener;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.voice.bean.WakeUpResult;

/**
 * 唤醒事件监听器
 */
public class WakeUpListener implements EventListener {
    private static final String TAG = "WakeUpListener";

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        LogUtils.dTag(TAG, "onEvent() name:" + name + " ,params:" + params);
        // Only the wp.data event is processed further; every other event name is just logged
        // above.
        if ("wp.data".equals(name)) {
            // 唤醒成功时回调 name=wp.data 的事件
            WakeUpResult wakeUpResult = WakeUpResult.parseJson(name, params);
            int errorCode = wakeUpResult.errorCode;

        }
    }
}
