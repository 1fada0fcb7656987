/*
 * Holds one row of a multi-type question list. The integer item type is returned through
 * MultiItemEntity.getItemType, which lets the adapter pick a layout. The row also carries an
 * optional ExamLiveDataModule payload.
 */
package com.telneria.module_training.entity;

import com.telneria.module_training.entity.exam.ExamLiveDataModule;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *
 * @Description: 试卷选题状态转换item
 *
 */
public class QuestionItemDto implements MultiItemEntity {
    /**
     * Row type values meant for the constructor. getItemType returns whatever value was given,
     * without checking it against these three.
     */
    public static final int TEXT = 1;
    public static final int QA_ANSWER = 2;
    public static final int SING_ANSWER = 3;
    private int itemType;
    private ExamLiveDataModule entity;

    public QuestionItemDto(int itemType, ExamLiveDataModule entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    /**
     * Leaves entity null until setEntity is called.
     */
    public QuestionItemDto(int itemType) {
        this.itemType = itemType;
    }

    public ExamLiveDataModule getEntity() {
        return entity;
    }

    public void setEntity(ExamLiveDataModule entity) {
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
