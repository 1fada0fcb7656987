package com.telneria.xinyou.uikit.ui.im.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image.DownloadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The big-image preview: a caller sets the images, the one to show first, which URL to load, the
 * folder a download goes to and who hears of it, then start() opens {@link ImagePreviewActivity}.
 * One preview at a time: the settings stay here until that screen closes. Drag-to-close and the
 * zoom transition are taken but not animated.
 */
public class ImagePreview {

    /** AlwaysOrigin loads the original; Default the thumbnail where there is one. */
    public enum LoadStrategy { Default, AlwaysOrigin }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    List<ImageInfo> imageInfoList = new ArrayList<>();
    int index;
    LoadStrategy loadStrategy = LoadStrategy.Default;
    String folderName = "";
    int errorPlaceHolder;
    boolean showDownButton = true;
    DownloadCallback downloadCallback;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public void start() {
        if (context == null || imageInfoList == null || imageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    String urlOf(ImageInfo info) {
        boolean thumb = loadStrategy == LoadStrategy.Default && !TextUtils.isEmpty(info.getThumbnailUrl());
        return thumb ? info.getThumbnailUrl() : info.getOriginUrl();
    }

    /** Back to the defaults once a preview closes, so the next caller's settings start clean. */
    void reset() {
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
        loadStrategy = LoadStrategy.Default;
        folderName = "";
        errorPlaceHolder = 0;
        showDownButton = true;
        downloadCallback = null;
    }
}
