package com.telneria.module_training;

import com.tencent.liteav.LiveSettingJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The LiteAV SDK's native library is built for devices only: on the JVM the app id is not handed to it. */
@Implements(LiveSettingJni.class)
public class ShadowLiveSettingJni {
    @Implementation
    protected static void nativeSetAppId(String appId) {
    }
}
