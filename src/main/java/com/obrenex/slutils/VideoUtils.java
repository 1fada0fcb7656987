/*
 * Reads a video's duration, width, height and a frame near its start, then hands them to a
 * callback on the UI thread. The data source is opened on the calling thread, so a bad path fails
 * there and the exception reaches the caller. The metadata reads and the frame grab run on a pool
 * thread. The retriever is released either on that early failure or after the background work.
 */
package com.obrenex.slutils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;


import java.util.HashMap;

/**
 * 视频信息
 */
public class VideoUtils {

    public static void getVideoInfo(String path,VideoInfoCallback callback) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path,new HashMap<>());
        } catch (RuntimeException e) {
            // The retriever is released before the exception is rethrown, so no pool work is
            // queued and the callback is never called.
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
            throw e;
        }
        ThreadUtils.getDefaultThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing key gives null and makes parseFloat throw; the catch below then
                    // logs it, the callback is never called, and the finally still releases the
                    // retriever.
                    float duration = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    // Asks for the sync frame closest to 100,000 microseconds, that is 0.1 s into
                    // the video; the frame may be null.
                    Bitmap firstFrame = retriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The UI post happens even with a null callback; only the call itself
                            // is skipped.
                            if (callback != null) {
                                callback.onResult(width, height, duration, firstFrame);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
            }
        });
    }

    public interface VideoInfoCallback {
        void onResult(float width, float height, float duration, Bitmap firstFrame);
    }
}
