package com.telneria.xfh.ui.home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/** A row of the picture upload list: its kind (UploadImageAdapter.TYPE_*) and the picture taken, if any. */
public class UploadItem implements MultiItemEntity {
    public final int type;
    public final File item;

    public UploadItem(int type, File item) {
        this.type = type;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
