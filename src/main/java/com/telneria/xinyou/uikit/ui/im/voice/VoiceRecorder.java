/*
 * Records a voice message to an AMR file, one recording at a time. startRecording discards any
 * earlier recording and file, configures MediaRecorder, and starts a self-reposting level poll on
 * the caller's Handler. stopRecoding keeps the file and returns its length, while discardRecording
 * stops and deletes it. Both share release, which also ends the level poll.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.telneria.xinyoulib.common.utils.XYFileUtils;

import java.io.File;

/**
 * Records a voice message to an AMR file in the chat's voice folder, telling the handler the
 * microphone's level (0 to 1000) every 100 ms while it records.
 */
class VoiceRecorder {

    private final Context context;
    private final Handler levelHandler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;

    VoiceRecorder(Context context, Handler levelHandler) {
        this.context = context;
        this.levelHandler = levelHandler;
    }

    void startRecording() throws Exception {
        // Ensures a previous recorder is released and its unsent file deleted before a new one is
        // opened.
        discardRecording();
        // Named by the current time in milliseconds, so two recordings in the same millisecond
        // would share one file.
        file = new File(XYFileUtils.getAppVoiceDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        // MediaRecorder requires this order: source, format, encoder, output file, then prepare,
        // then start. Calling them in another order throws IllegalStateException.
        recorder.prepare();
        recorder.start();
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        // The runnable reposts itself every 100 ms. Once release sets recording to false, the next
        // run skips reposting and the poll ends.
        levelHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recording && recorder != null) {
                    // getMaxAmplitude gives the peak since its last call, from 0 to 32767, and the
                    // scaled value is sent as the message's what. A peak of 16384 gives
                    // 16384*1000/32767 = 500. The product fits in an int.
                    levelHandler.sendEmptyMessage(Math.min(1000, recorder.getMaxAmplitude() * 1000 / 32767));
                    levelHandler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /** Stops and keeps the file; the recording's length in seconds. */
    int stopRecoding() {
        // Released first so the measured length ends at the stop. Division truncates, so 2.9 s
        // returns 2.
        release();
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    void discardRecording() {
        // The recorder is released before the file is deleted, so it no longer writes to the file.
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void release() {
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any sound was taken
            }
            // Released even when stop threw, so the microphone is freed either way.
            recorder.release();
            recorder = null;
        }
    }

    boolean isRecording() {
        return recording;
    }

    /**
     * Still set after stopRecoding, which keeps the file, and null before the first recording.
     */
    String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
