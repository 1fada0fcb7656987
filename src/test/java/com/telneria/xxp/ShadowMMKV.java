package com.telneria.xxp;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** MMKV's native library is built for devices only: on the JVM its root directory is only handed back. */
@Implements(MMKV.class)
public class ShadowMMKV {
    @Implementation
    public static String initialize(String rootDir) {
        return rootDir;
    }
}
