package com.obrenex.slSdk.enmu;

/** The server environment the SDK talks to. */
public enum SlEnvironmentEnum {
    SL_SDK_DEV, SL_SDK_TEST, SL_SDK_BETA, SL_SDK_ONLINE
}
