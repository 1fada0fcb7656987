package com.obrenex.slSdk.umeng;

/** The media a share target stands for (BeltaBexSharePlatform.media); no platform is named by the callers. */
public enum SL_SHARE_MEDIA {
}
