/*
 * Builds mono 16-bit PCM AudioRecord and AudioTrack objects and sets the AudioManager mode. Each
 * factory rounds the platform's minimum buffer up to a whole number of frames. It then writes
 * three times that size into a one-element array the caller passes in. Each factory returns null
 * when the platform object fails to initialize, and the track factory also returns null on any
 * exception.
 */
package com.telneria.gwyc.sdk.voice.recoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

class AudioUtils {

    /**
     * audioBufferSize must have at least one element. A null return means the recorder could not
     * be initialized.
     */
    static AudioRecord creatAudioRecord(int[] audioBufferSize, int sampleRate, int frameByte, boolean hardwareAECEnable) {

        // 缓冲区字节大小
        int bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // If getMinBufferSize returns ERROR_BAD_VALUE, that negative code is kept unaligned and
        // flows into the tripled size and the constructor.
        if (bufferSizeInBytes != AudioRecord.ERROR_BAD_VALUE) {
            // frameByte must be non-zero. Example: a minimum of 3528 with frameByte 640 becomes
            // (3528/640 + 1) * 640 = 6 * 640 = 3840.
            int bufferSizeAlign = bufferSizeInBytes % frameByte == 0 ? bufferSizeInBytes : (bufferSizeInBytes / frameByte + 1) * frameByte;
            bufferSizeInBytes = bufferSizeAlign;
        }

        // The caller is told three times the aligned size, while the recorder itself is built with
        // the single aligned size.
        audioBufferSize[0] = bufferSizeInBytes * 3;

        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
        int state = audioRecord.getState();
        // Releasing the recorder before returning null frees a native object the caller never
        // receives.
        if (state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return null;
        }
        return audioRecord;
    }

    /**
     * The sizing matches creatAudioRecord, but here the tripled size is also the track's own
     * buffer. audioChoose selects the voice-call stream instead of the music stream.
     */
    static AudioTrack createTracker(int[] delayedBufferSize, int sampleRate, int samplesByte, boolean audioChoose) {
        try {
            int minBufferSize = 0;

            minBufferSize = AudioTrack.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

            if (minBufferSize != AudioTrack.ERROR_BAD_VALUE) {
                int bufferSizeAlign = minBufferSize;
                if (minBufferSize % samplesByte != 0) {
                    // Example: a minimum of 3000 with samplesByte 320 becomes (3000/320 + 1) * 320
                    // = 10 * 320 = 3200.
                    bufferSizeAlign = (minBufferSize / samplesByte + 1) * samplesByte;
                }
                minBufferSize = bufferSizeAlign;
            }

            delayedBufferSize[0] = minBufferSize * 3;

            AudioTrack track = new AudioTrack(audioChoose ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC, sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, delayedBufferSize[0], AudioTrack.MODE_STREAM);

            int state = track.getState();
            if (state != AudioTrack.STATE_INITIALIZED) {
                track.release();
                return null;
            }

            return track;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 开启回声消除时使用指定的音频模式并打开扬声器，否则使用当前模式
     *
     * @param context
     * @param voiceType
     * @param echoCancel
     */
    static void chooseAudioMode(Context context, int voiceType, boolean echoCancel) {
        // Without a context there is no AudioManager to reach, so the mode is left untouched.
        if (context == null) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (!echoCancel) {
            // Passing MODE_CURRENT keeps whatever mode is active, so voiceType only takes effect
            // when echo cancellation is on.
            voiceType = AudioManager.MODE_CURRENT;
        }
        audioManager.setMode(voiceType);
        // The speakerphone is only switched on here, never off, so it stays on after a later call
        // with echoCancel false.
        if (echoCancel) {
            audioManager.setSpeakerphoneOn(true);
        }
    }
}
