package com.telneria.xinyou.uikit.ui.im.imagepreview.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/** A Glide target for a downloaded file (downloadOnly): subclasses take the file or the failure. */
public class FileTarget extends CustomTarget<File> {

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
