/*
 * Pairs a RecruiterRecommendModel with a row type, so a multi-type adapter from the chad library
 * can pick a layout per row through getItemType. TYPE_1 and TYPE_2 are the two type values defined
 * here.
 */
package com.telneria.core.ui.enterprise.recommend.entity;

import com.telneria.core.model.enterprise.recommend.RecruiterRecommendModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemDto implements MultiItemEntity {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private int itemType;
    private RecruiterRecommendModel entity;

    public MultiItemDto(int itemType, RecruiterRecommendModel entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    /**
     * Leaves entity null, for rows that carry no model; callers of getEntity must allow for that.
     */
    public MultiItemDto(int itemType) {
        this.itemType = itemType;
    }

    public RecruiterRecommendModel getEntity() {
        return entity;
    }

    public void setEntity(RecruiterRecommendModel entity) {
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
