// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector, not served): picks images (or takes
// a photo) through the system picker or camera, and returns their file paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    static final String EXTRA_SINGLE = "single", EXTRA_MAX = "max_select_count", EXTRA_ONLY_TAKE_PHOTO = "only_take_photo";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single, onlyTakePhoto, useCamera = true, canPreview = true, crop;
        private float cropRatio = 1f;
        private int maxSelectCount;

        public ImageSelectorBuilder setSingle(boolean single) { this.single = single; return this; }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) { this.maxSelectCount = maxSelectCount; return this; }

        public ImageSelectorBuilder useCamera(boolean useCamera) { this.useCamera = useCamera; return this; }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) { this.onlyTakePhoto = onlyTakePhoto; return this; }

        public ImageSelectorBuilder canPreview(boolean canPreview) { this.canPreview = canPreview; return this; }

        /** Cropping is not offered: the picked image is returned whole. */
        public ImageSelectorBuilder setCrop(boolean crop) { this.crop = crop; return this; }

        public ImageSelectorBuilder setCropRatio(float cropRatio) { this.cropRatio = cropRatio; return this; }

        private Intent intent(android.content.Context context) {
            // Only single, max count and take-photo-only are put into the intent, so useCamera,
            // canPreview and cropRatio never reach the selector, whereas ImageSelector uses them
            // for the camera entry, image preview and crop shape.
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(EXTRA_SINGLE, single || crop)
                    .putExtra(EXTRA_MAX, maxSelectCount)
                    .putExtra(EXTRA_ONLY_TAKE_PHOTO, onlyTakePhoto);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }
    }
}
