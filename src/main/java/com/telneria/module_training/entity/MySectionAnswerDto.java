/*
 * Wraps one row of a sectioned answer-analysis list. It holds a header flag, an untyped payload
 * and a check flag, and overrides JSectionEntity's isHeader so the list can tell header rows from
 * item rows.
 */
package com.telneria.module_training.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 *
 * @Description: 试卷解析状态转换entity
 *
 */
public class MySectionAnswerDto extends JSectionEntity {
    private boolean isHeader;
    private Object object;
    /**
     * Starts false, and only setCheck changes it.
     */
    private boolean isCheck;

    public MySectionAnswerDto(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
