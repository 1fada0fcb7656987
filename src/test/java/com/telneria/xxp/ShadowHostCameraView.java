package com.telneria.xxp;

import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * A device's camera as CameraX's CameraView records video with it: startRecording starts a
 * recording into the file the screen gives, stopRecording ends it, and the recording, finished in
 * that file, is reported (onVideoSaved) on the screen's executor, as CameraX does once the file is
 * written. Nothing is filmed: the file is an MP4 of nothing, its file-type box and a media data box
 * of plain grey bytes. The CameraView stand-in by itself has no camera and records nothing.
 * Registered for every run in robolectric.properties.
 */
@Implements(CameraView.class)
public class ShadowHostCameraView extends ShadowViewGroup {

    private File file;
    private Executor executor;
    private VideoCapture.OnVideoSavedCallback callback;

    @Implementation
    protected void startRecording(File file, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        this.file = file;
        this.executor = executor;
        this.callback = callback;
    }

    @Implementation
    protected boolean isRecording() {
        return file != null;
    }

    @Implementation
    protected void stopRecording() {
        if (file == null) return;
        File out = file;
        Executor on = executor;
        VideoCapture.OnVideoSavedCallback saved = callback;
        file = null;
        byte[] media = new byte[1024];
        Arrays.fill(media, (byte) 0x80);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'});
            int size = media.length + 8;
            stream.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size, 'm', 'd', 'a', 't'});
            stream.write(media);
        } catch (IOException e) {
            on.execute(() -> saved.onError(VideoCapture.ERROR_UNKNOWN, e.getMessage(), e));
            return;
        }
        on.execute(() -> saved.onVideoSaved(out));
    }
}
