package com.telneria.album.utils.media;

import android.media.MediaMetadataRetriever;

/** The play time of a media file. */
public class DurationUtils {

    /** The duration of the media file at path in milliseconds; 0 when it can't be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
