package com.beltabex.sdk.emun;

/** The kind of network the device is on. */
public enum BeltaBexNetworkType {
    NETWORK_TYPE_WIFI,
    NETWORK_TYPE_4G,
    NETWORK_TYPE_3G,
    NETWORK_TYPE_2G,
    NETWORK_TYPE_GPRS,
    NETWORK_TYPE_UNKNOWN
}
