/*
 * Adds each reported progress increment to the download activity's running total and shows that
 * total on its progress bar; error reports are ignored.
 */
package com.telneria.xinyou.uikit.ui;

import com.telneria.xinyoulib.api.response.OnResponseCallback;

class DownloadProgressCallback implements OnResponseCallback<Long> {
    final XYFileDownloadActivity activity;

    DownloadProgressCallback(XYFileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Long progress) {
        activity.haveDownloadSize += progress;
        activity.binding.progressBar.setProgress((int) activity.haveDownloadSize);
    }

    @Override
    public void error(int code, String desc) {
    }
}
