/*
 * Asks the system media scanner to index one file and reports back when it is done. The
 * constructor connects at once, the connection callback starts the scan, and the completion
 * callback disconnects and then notifies the listener.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/** Makes one saved file known to the gallery, and tells the listener once it is scanned. */
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public interface ScanListener {
        void onScanFinish();
    }

    private final MediaScannerConnection connection;
    private final String path;
    private final ScanListener listener;

    public SingleMediaScanner(Context context, String path, ScanListener listener) {
        this.path = path;
        this.listener = listener;
        // The application context keeps the connection from holding on to a short-lived screen.
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        if (listener != null) {
            listener.onScanFinish();
        }
    }
}
