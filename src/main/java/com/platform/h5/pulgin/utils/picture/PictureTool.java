/*
 * Wraps PictureSelector for H5 file inputs. A single process-wide PictureTool hands out one
 * PictureToolCallback. Its three launch methods open the image album, the photo camera or the
 * video camera under a request code. inputUploadH5 reads a picker result Intent, turns the picked
 * media into file Uris and delivers them to the page's file chooser callback.
 */
package com.platform.h5.pulgin.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.List;

/**
 * Photo and video picking for H5 pages' file inputs, through PictureSelector: pick from the
 * album, take a photo, record a video; the picked files go back to the page's file chooser.
 */
public class PictureTool {

    /**
     * Created eagerly with the class, so getInstance() always returns the same object and the same
     * callback.
     */
    private static final PictureTool INSTANCE = new PictureTool();

    private final PictureToolCallback callback = new PictureToolCallback();

    public static PictureTool getInstance() {
        return INSTANCE;
    }

    public PictureToolCallback getPictureToolCallback() {
        return callback;
    }

    public static class PictureToolCallback {

        public void MultipleCamera(Activity activity, int maxNum, int requestCode) {
            // The album shows images only and allows at most maxNum selections. The result comes
            // back to the activity's onActivityResult under requestCode.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxNum)
                    .forResult(requestCode);
        }

        public void SingleCamera(Activity activity, int requestCode) {
            PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(requestCode);
        }

        public void VideoRecording(Activity activity, int requestCode) {
            PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo()).forResult(requestCode);
        }

        /** Hands the picked files to whichever file chooser the page opened; none when nothing was picked. */
        public void inputUploadH5(Intent data, ValueCallback<Uri> uploadMessage, ValueCallback<Uri[]> uploadMessageAboveL) {
            List<LocalMedia> media = data == null ? null : PictureSelector.obtainMultipleResult(data);
            Uri[] uris = null;
            if (media != null && !media.isEmpty()) {
                uris = new Uri[media.size()];
                for (int i = 0; i < media.size(); i++) {
                    LocalMedia item = media.get(i);
                    // A compressed copy, when PictureSelector made one, is preferred over the
                    // original path.
                    String path = item.getCompressPath() != null ? item.getCompressPath() : item.getPath();
                    uris[i] = Uri.fromFile(new File(path));
                }
            }
            // Only one callback is answered, and the array form wins when both are set. The
            // single-Uri form gets just the first file, or null when nothing was picked.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uris == null ? null : uris[0]);
            }
        }
    }
}
