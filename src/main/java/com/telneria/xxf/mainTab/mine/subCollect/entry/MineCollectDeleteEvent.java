/*
 * Serializable carrier that pairs a collection entry's id with a business-type flag. The
 * two-argument constructor fills both at once, while the empty one leaves them to the setters.
 */
package com.telneria.xxf.mainTab.mine.subCollect.entry;

import java.io.Serializable;

/**
 * @desc 删除我的收藏的event
 */
public class MineCollectDeleteEvent implements Serializable {

    private String mId;
    private boolean mIsBusinessType;

    /**
     * Leaves mId null and mIsBusinessType false until they are set.
     */
    public MineCollectDeleteEvent(){

    }
    public MineCollectDeleteEvent(String id, boolean isBusinessType) {
        mId = id;
        mIsBusinessType = isBusinessType;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean isBusinessType() {
        return mIsBusinessType;
    }

    public void setIsBusinessType(boolean isBusinessType) {
        mIsBusinessType = isBusinessType;
    }
}
