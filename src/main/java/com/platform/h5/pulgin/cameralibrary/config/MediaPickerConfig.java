package com.platform.h5.pulgin.cameralibrary.config;

import java.io.Serializable;

/** What the capture screen takes: a photo, a video or either (mediaMode), and how long a video may run. */
public class MediaPickerConfig implements Serializable {

    public static final int MEDIA_MODE_BOTH = 0;
    public static final int MEDIA_MODE_PHOTO = 1;
    public static final int MEDIA_MODE_VIDEO = 2;

    private int mediaMode = MEDIA_MODE_BOTH;
    private int maxVideoLength = 10_000;

    public int getMediaMode() {
        return mediaMode;
    }

    public void setMediaMode(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    /** Milliseconds. */
    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public void setMaxVideoLength(int maxVideoLength) {
        this.maxVideoLength = maxVideoLength;
    }
}
