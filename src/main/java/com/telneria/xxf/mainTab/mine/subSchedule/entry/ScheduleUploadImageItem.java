/*
 * List entry that wraps a picked LocalMedia for a multi-type adapter. The LocalMedia constructor
 * tags it UploadItemType. The empty constructor leaves the type at 0 until setItemType is called,
 * for example with UploadDefaultItemType. mAPPUrlPath starts empty and is filled through its
 * setter.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import com.draredex.baselibrary.utils.UUIDUtils;
import com.telneria.platform.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

public class ScheduleUploadImageItem implements MultiItemEntity, Serializable {

    public static final int UploadDefaultItemType  = 1;
    public static final int UploadItemType  = 2;
    /**
     * Random id fixed at construction. As a final instance field it is restored on
     * deserialization, so each item keeps its own id.
     */
    private final String mUpLoadeId = UUIDUtils.uuid();
    private int mItemType ;
    private LocalMedia mLocalMedia;
    private String mAPPUrlPath ="";

    public ScheduleUploadImageItem(){

    }

    public ScheduleUploadImageItem(LocalMedia localMedia){
        mLocalMedia = localMedia;
        mItemType  = UploadItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public String getUpLoadeId() {
        return mUpLoadeId;
    }

    public String getAPPUrlPath() {
        return mAPPUrlPath;
    }

    public void setAPPUrlPath(String APPUrlPath) {
        mAPPUrlPath = APPUrlPath;
    }


    public LocalMedia getLocalMedia() {
        return mLocalMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        mLocalMedia = localMedia;
    }
}
