/*
 * Holds one row of a question-details list. The integer type is reported through getItemType to
 * choose a layout, and the row carries an optional Subject.
 */
package com.telneria.module_training.entity.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestionDetailsItemDto implements MultiItemEntity {
    /**
     * getItemType returns the constructor argument unchecked, so values other than these three
     * also reach the adapter.
     */
    public static final int TEXT = 1;
    public static final int QA_ANSWER = 2;
    public static final int SING_ANSWER = 3;
    private int itemType;
    private Subject subject;

    public QuestionDetailsItemDto(int itemType, Subject subject) {
        this.itemType = itemType;
        this.subject = subject;
    }

    /**
     * subject stays null until setSubject is called.
     */
    public QuestionDetailsItemDto(int itemType) {
        this.itemType = itemType;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
